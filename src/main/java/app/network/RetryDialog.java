package app.network;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Network-failure dialog: Retry repeats the request through the listener, Cancel hands control
 * back to it. Callers show it with {@code dialog.show()}.
 */
public class RetryDialog {

    public AlertDialog dialog;

    public RetryDialog(Context context, final RetryListener listener) {
        // Not cancellable, so back and outside taps cannot close it; the user must choose a
        // button, and either button also closes it.
        dialog = new AlertDialog.Builder(context)
                .setTitle("No connection")
                .setMessage("Could not reach the server. Check your internet connection and try again.")
                .setCancelable(false)
                .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onRetry();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel();
                    }
                })
                .create();
    }

    /**
     * Callbacks for the two buttons.
     */
    public interface RetryListener {

        /**
         * Called from Retry. The shown implementations start the same request again, so another
         * failure shows a new RetryDialog.
         */
        void onRetry();

        /**
         * Called from Cancel. The dialog closes on the click by itself, so implementations need
         * not dismiss it.
         */
        void onCancel();
    }
}
