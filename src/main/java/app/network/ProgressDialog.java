package app.network;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.belriza.metrol.R;

/**
 * Modal "Loading" dialog on a transparent background; it cannot be cancelled by the user, so
 * callers dismiss it when their request ends.
 */
public class ProgressDialog {

    public Dialog dialog;

    public ProgressDialog(Context context) {
        dialog = new Dialog(context);
        // Window features must be requested before setContentView; requesting one after the
        // content is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_view);
        // The transparent background drops the default dialog frame, so only the progress_view
        // layout shows.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setTitle("Loading");
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
