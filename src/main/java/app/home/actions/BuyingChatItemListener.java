/*
 * Opens the chat screen for a tapped row of the buying chats list, passing the chat model taken
 * from fragment.chats.
 */
package app.home.actions;

import android.content.Intent;

import com.belriza.metrol.activity.ChatActivity;
import com.belriza.metrol.fragment.BuyingFragment;

import app.adapter.ChatAdapter;

public class BuyingChatItemListener implements ChatAdapter.OnChatItemClickListener {

    public final BuyingFragment fragment;

    public BuyingChatItemListener(BuyingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
        // The position must index fragment.chats, and the model goes under "chat_model".
        intent.putExtra("chat_model", fragment.chats.get(position));
        fragment.startActivity(intent);
    }
}
