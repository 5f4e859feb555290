/*
 * Error-dialog listener for the selling fragment; it keeps no reference and closing does nothing.
 */
package app.home.actions;

import com.belriza.metrol.fragment.SellingFragment;

import app.network.ErrorDialog;

public class SellingEmptyListener implements ErrorDialog.ErrorListener {

    public SellingEmptyListener(SellingFragment fragment) {
    }

    @Override
    public void onClose() {
    }
}
