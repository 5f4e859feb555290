/*
 * Opens the chat screen when a row of the all-chats list is tapped, handing over that row's chat
 * model.
 */
package app.home.actions;

import android.content.Intent;

import com.belriza.metrol.activity.ChatActivity;
import com.belriza.metrol.fragment.AllChatFragment;

import app.adapter.ChatAdapter;

public class AllChatItemListener implements ChatAdapter.OnChatItemClickListener {

    public final AllChatFragment fragment;

    public AllChatItemListener(AllChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
        // The adapter position must be a valid index into fragment.chatList; the model travels
        // under the key "chat_model".
        intent.putExtra("chat_model", fragment.chatList.get(position));
        fragment.startActivity(intent);
    }
}
