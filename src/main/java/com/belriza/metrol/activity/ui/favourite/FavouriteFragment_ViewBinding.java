/*
 * Fills FavouriteFragment's recyclerView and swipeRefrefreshLayout from the inflated layout when
 * ButterKnife.bind runs. Each lookup fails if the view with that id is missing or has another
 * type.
 */
package com.belriza.metrol.activity.ui.favourite;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriza.metrol.R;

public class FavouriteFragment_ViewBinding implements Unbinder {
    public FavouriteFragment_ViewBinding(FavouriteFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewFav, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefrefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefrefreshLayout, "field 'swipeRefrefreshLayout'", SwipeRefreshLayout.class);
    }

    /**
     * unbind clears nothing, so the fragment's fields keep pointing at the bound views.
     */
    @Override
    public void unbind() {
    }
}
