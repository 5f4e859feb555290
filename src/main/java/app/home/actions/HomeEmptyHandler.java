/*
 * Error-dialog listener for the home screen whose close callback does nothing, so closing the
 * dialog starts no follow-up action.
 */
package app.home.actions;

import com.belriza.metrol.fragment.HomeContentFragment;

import app.network.ErrorDialog;

public class HomeEmptyHandler implements ErrorDialog.ErrorListener {

    public HomeEmptyHandler(HomeContentFragment fragment) {
    }

    @Override
    public void onClose() {
        // Nothing to do on close.
    }
}
