package app.network;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Tells the user the service is under maintenance. It cannot be cancelled, and OK closes the
 * activity, so the app stays blocked.
 */
public class MaintenanceDialog {

    public AlertDialog dialog;

    /**
     * The listener declares no callbacks, so nothing is called on it.
     */
    public MaintenanceDialog(final Activity activity, MaintenanceListener listener) {
        // The dialog is tied to this activity's window, so it can only be shown while the activity
        // is alive.
        dialog = new AlertDialog.Builder(activity)
                .setTitle("Under maintenance")
                .setMessage("The app is under maintenance. Please try again later.")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The button dismisses the dialog, then only this activity is finished;
                        // other activities in the back stack remain.
                        activity.finish();
                    }
                })
                .create();
    }

    public interface MaintenanceListener {
    }
}
