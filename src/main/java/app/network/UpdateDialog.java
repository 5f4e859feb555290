/*
 * Builds, but does not show, an update prompt whose buttons report to the listener; callers show
 * dialog themselves. With force set, only Update exists, so the user cannot leave without choosing
 * it.
 */
package app.network;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks the user to install a newer version. A forced update offers only Update; otherwise Later
 * lets the app continue.
 */
public class UpdateDialog {

    public AlertDialog dialog;

    public UpdateDialog(Context context, final UpdateListener listener, boolean force) {
        // Cancelling is off, so back and outside taps do nothing and the dialog closes only
        // through a button.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("Update available")
                .setMessage(force
                        ? "This version is no longer supported. Please update the app to continue."
                        : "A new version of the app is available.")
                .setCancelable(false)
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onUpdate();
                    }
                });
        // Later is added only for an optional update; with force true, onLater is never called.
        if (!force) {
            builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    listener.onLater();
                }
            });
        }
        dialog = builder.create();
    }

    public interface UpdateListener {

        void onUpdate();

        void onLater();
    }
}
