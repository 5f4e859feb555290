/*
 * Error-dialog listener for the all-chats fragment; the constructor keeps no reference and closing
 * does nothing.
 */
package app.home.actions;

import com.belriza.metrol.fragment.AllChatFragment;

import app.network.ErrorDialog;

public class AllChatEmptyListener implements ErrorDialog.ErrorListener {

    public AllChatEmptyListener(AllChatFragment fragment) {
    }

    @Override
    public void onClose() {
    }
}
