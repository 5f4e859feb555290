/*
 * Error-dialog listener for the books fragment; it keeps nothing and ignores closing.
 */
package app.home.actions;

import com.belriza.metrol.fragment.BooksFragment;

import app.network.ErrorDialog;

public class BooksEmptyListener implements ErrorDialog.ErrorListener {

    public BooksEmptyListener(BooksFragment fragment) {
    }

    @Override
    public void onClose() {
    }
}
