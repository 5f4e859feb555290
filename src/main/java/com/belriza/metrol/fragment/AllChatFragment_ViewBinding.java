/*
 * Sets AllChatFragment's recycler and swipe-refresh fields by looking their IDs up in the inflated
 * view; findRequiredViewAsType throws if either view is missing or has the wrong type.
 */
package com.belriza.metrol.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriza.metrol.R;

public class AllChatFragment_ViewBinding implements Unbinder {
    public AllChatFragment_ViewBinding(AllChatFragment allChatFragment, View view) {
        allChatFragment.recyclerViewChat = Utils.findRequiredViewAsType(view, R.id.recycleChats, "field 'recyclerViewChat'", RecyclerView.class);
        allChatFragment.swipeRefrefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefrefreshLayout, "field 'swipeRefrefreshLayout'", SwipeRefreshLayout.class);
    }

    /**
     * Nothing is released here, so the fragment's view fields stay set.
     */
    @Override
    public void unbind() {
    }
}
