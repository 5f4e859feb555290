/*
 * Error-dialog listener for the notes fragment; it stores nothing and closing does nothing.
 */
package app.home.actions;

import com.belriza.metrol.fragment.NotesFragment;

import app.network.ErrorDialog;

public class NotesEmptyListener implements ErrorDialog.ErrorListener {

    public NotesEmptyListener(NotesFragment fragment) {
    }

    @Override
    public void onClose() {
    }
}
