/*
 * Error-dialog listener for the earn fragment; it keeps nothing and closing does nothing.
 */
package app.home.actions;

import com.belriza.metrol.fragment.EarnFragment;

import app.network.ErrorDialog;

public class EarnEmptyListener implements ErrorDialog.ErrorListener {

    public EarnEmptyListener(EarnFragment fragment) {
    }

    @Override
    public void onClose() {
    }
}
