package app.network;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Generic "something went wrong" dialog with one OK button that notifies the listener.
 * Callers show it with {@code dialog.show()}.
 */
public class ErrorDialog {

    public AlertDialog dialog;

    /**
     * listener must not be null. Because the dialog cannot be cancelled, it is called only when OK
     * is pressed.
     */
    public ErrorDialog(Context context, final ErrorListener listener) {
        // create() builds the dialog without showing it; pressing the button dismisses it after
        // the callback runs.
        dialog = new AlertDialog.Builder(context)
                .setTitle("Error")
                .setMessage("Something went wrong. Please try again later.")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onClose();
                    }
                })
                .create();
    }

    /**
     * Called when OK is pressed.
     */
    public interface ErrorListener {

        void onClose();
    }
}
