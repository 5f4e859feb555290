/*
 * An error dialog listener for the profile screen; closing the dialog triggers no further action.
 */
package app.profile.dialog;

import com.belriza.metrol.activity.ui.profile.ProfileFragment;

import app.network.ErrorDialog;

public class ProfileDialogCallback implements ErrorDialog.ErrorListener {

    public ProfileDialogCallback(ProfileFragment profileFragment) {
    }

    @Override
    public void onClose() {

    }
}
