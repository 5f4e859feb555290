/*
 * Connects endless scrolling on the explore feed to the fragment's post loading.
 */
package app.home.actions;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belriza.metrol.fragment.ExploreFragment;

import app.network.EndlessScrollListener;

public class ExploreListScrollListener extends EndlessScrollListener {

    public final ExploreFragment fragment;

    public ExploreListScrollListener(ExploreFragment fragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // Loads the page after the reported one, so page 1 calls loadPosts(2).
        fragment.loadPosts(page + 1);
    }
}
