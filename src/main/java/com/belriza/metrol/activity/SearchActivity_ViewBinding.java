/*
 * Fills SearchActivity's recyclerView and swipeRefrefreshLayout from the layout by id and throws
 * if either is missing. ButterKnife.bind must run before initViews uses them, and unbind clears
 * nothing.
 */
package com.belriza.metrol.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belriza.metrol.R;

import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleviewSearch, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefrefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefrefreshLayout, "field 'swipeRefrefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
