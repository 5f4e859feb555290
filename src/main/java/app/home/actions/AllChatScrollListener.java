/*
 * Connects endless scrolling on the all-chats list to the fragment's chat loading.
 */
package app.home.actions;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belriza.metrol.fragment.AllChatFragment;

import app.network.EndlessScrollListener;

public class AllChatScrollListener extends EndlessScrollListener {

    public final AllChatFragment fragment;

    public AllChatScrollListener(AllChatFragment fragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // Requests page + 1 from the fragment, so a reported page of 3 calls loadChats(4).
        fragment.loadChats(page + 1);
    }
}
