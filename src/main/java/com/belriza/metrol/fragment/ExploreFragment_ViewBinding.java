/*
 * Assigns ExploreFragment's list, not-found layout and swipe layout from the inflated view when
 * ButterKnife.bind constructs this class. findRequiredViewAsType throws if an id is missing or has
 * another type, and the thrown message names the quoted field. These assignments happen before
 * onCreateView uses the three fields.
 */
package com.belriza.metrol.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belriza.metrol.R;

import butterknife.internal.Utils;

public class ExploreFragment_ViewBinding implements Unbinder {
    public ExploreFragment_ViewBinding(ExploreFragment exploreFragment, View view) {
        exploreFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycleExplore, "field 'recyclerView'", RecyclerView.class);
        exploreFragment.relativeLayout = Utils.findRequiredViewAsType(view, R.id.notfound, "field 'relativeLayout'", RelativeLayout.class);
        exploreFragment.swipeRefrefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefrefreshLayout, "field 'swipeRefrefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
