package com.belriza.metrol.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belriza.metrol.R;

import e.b.c_2;

/**
 * Binds the list and the refresh layout of SearchActivity. Both must exist before initViews uses
 * them.
 */
public class SearchActivity_ViewBinding implements Unbinder {
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        target.recyclerView = c_2.b(source, R.id.recycleviewSearch, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefrefreshLayout = c_2.b(source, R.id.swipeRefrefreshLayout, "field 'swipeRefrefreshLayout'", SwipeRefreshLayout.class);
    }
}
