/*
 * Error-dialog listener for the "other" fragment; it keeps no reference and ignores closing.
 */
package app.home.actions;

import com.belriza.metrol.fragment.OtherFragment;

import app.network.ErrorDialog;

public class OtherEmptyListener implements ErrorDialog.ErrorListener {

    public OtherEmptyListener(OtherFragment fragment) {
    }

    @Override
    public void onClose() {
    }
}
