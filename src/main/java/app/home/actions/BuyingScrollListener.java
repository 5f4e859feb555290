/*
 * Feeds endless scrolling on the buying chats list into the fragment's chat loading.
 */
package app.home.actions;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belriza.metrol.fragment.BuyingFragment;

import app.network.EndlessScrollListener;

public class BuyingScrollListener extends EndlessScrollListener {

    public final BuyingFragment fragment;

    public BuyingScrollListener(BuyingFragment fragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // Asks for page + 1, so a reported page of 2 calls loadChats(3).
        fragment.loadChats(page + 1);
    }
}
