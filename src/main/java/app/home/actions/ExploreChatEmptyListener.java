/*
 * Error-dialog listener for the explore chat fragment; it keeps no reference and ignores closing.
 */
package app.home.actions;

import com.belriza.metrol.fragment.ExploreChatFragment;

import app.network.ErrorDialog;

public class ExploreChatEmptyListener implements ErrorDialog.ErrorListener {

    public ExploreChatEmptyListener(ExploreChatFragment fragment) {
    }

    @Override
    public void onClose() {
    }
}
