/*
 * Assigns ExploreChatFragment's list and refresh layout from the inflated view when
 * ButterKnife.bind constructs this class. findRequiredViewAsType throws if either id is missing or
 * has another type, and the thrown message names the quoted field.
 */
package com.belriza.metrol.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belriza.metrol.R;

import butterknife.internal.Utils;

public class ExploreChatFragment_ViewBinding implements Unbinder {
    public ExploreChatFragment_ViewBinding(ExploreChatFragment exploreChatFragment, View view) {
        exploreChatFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycleChatsExplore, "field 'recyclerView'", RecyclerView.class);
        exploreChatFragment.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefrefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
