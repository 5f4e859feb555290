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

    public ErrorDialog(Context context, final ErrorListener listener) {
        dialog = new AlertDialog.Builder(context)
                .setTitle("Error")
                .setMessage("Something went wrong. Please try again later.")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onAction();
                    }
                })
                .create();
    }

    /**
     * For callers that pass a lambda: the action runs when OK is pressed.
     */
    public ErrorDialog(Context context, final Runnable action) {
        this(context, new ErrorListener() {
            @Override
            public void onAction() {
                action.run();
            }
        });
    }

    /**
     * Implementers override one hook under one of several names; every hook is a no-op by
     * default, and onAction (what the OK button calls) runs them all.
     */
    public interface ErrorListener {

        default void onAction() {
            onEmptyAction();
            onDismiss();
            onClose();
            onRetry();
            onDialogAction();
            onDialogClick();
            onOk();
        }

        default void onEmptyAction() {
        }

        default void onDismiss() {
        }

        default void onClose() {
        }

        default void onRetry() {
        }

        default void onDialogAction() {
        }

        default void onDialogClick() {
        }

        default void onOk() {
        }
    }
}
