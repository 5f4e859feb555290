/*
 * Links endless scrolling on the selling chats list to the fragment's chat loading.
 */
package app.home.actions;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belriza.metrol.fragment.SellingFragment;

import app.network.EndlessScrollListener;

public class SellingScrollListener extends EndlessScrollListener {

    public final SellingFragment fragment;

    public SellingScrollListener(SellingFragment fragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // Requests page + 1, so a reported page of 4 calls loadChats(5).
        fragment.loadChats(page + 1);
    }
}
