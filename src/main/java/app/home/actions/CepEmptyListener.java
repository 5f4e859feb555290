/*
 * Error-dialog listener for the CEP fragment; it stores nothing and ignores closing.
 */
package app.home.actions;

import com.belriza.metrol.fragment.CEPFragment;

import app.network.ErrorDialog;

public class CepEmptyListener implements ErrorDialog.ErrorListener {

    public CepEmptyListener(CEPFragment fragment) {
    }

    @Override
    public void onClose() {
    }
}
