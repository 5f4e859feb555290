/*
 * Links endless scrolling on the explore chats list to the fragment's chat loading.
 */
package app.home.actions;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belriza.metrol.fragment.ExploreChatFragment;

import app.network.EndlessScrollListener;

public class ExploreChatScrollListener extends EndlessScrollListener {

    public final ExploreChatFragment fragment;

    public ExploreChatScrollListener(ExploreChatFragment fragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // Requests the page after the reported one, so page 5 becomes loadChats(6).
        fragment.loadChats(page + 1);
    }
}
