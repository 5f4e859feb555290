/*
 * Error-dialog listener for the buying fragment; it keeps no reference and closing does nothing.
 */
package app.home.actions;

import com.belriza.metrol.fragment.BuyingFragment;

import app.network.ErrorDialog;

public class BuyingEmptyListener implements ErrorDialog.ErrorListener {

    public BuyingEmptyListener(BuyingFragment fragment) {
    }

    @Override
    public void onClose() {
    }
}
