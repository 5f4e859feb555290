/*
 * Opens the chat screen for a tapped row of the selling chats list, passing the chat model from
 * fragment.chats.
 */
package app.home.actions;

import android.content.Intent;

import com.belriza.metrol.activity.ChatActivity;
import com.belriza.metrol.fragment.SellingFragment;

import app.adapter.ChatAdapter;

public class SellingChatItemListener implements ChatAdapter.OnChatItemClickListener {

    public final SellingFragment fragment;

    public SellingChatItemListener(SellingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(fragment.getContext(), ChatActivity.class);
        // The position must index fragment.chats. Here the intent is built from getContext()
        // rather than getActivity().
        intent.putExtra("chat_model", fragment.chats.get(position));
        fragment.startActivity(intent);
    }
}
