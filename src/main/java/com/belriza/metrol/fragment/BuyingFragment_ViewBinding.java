/*
 * Finds the chat list and the swipe layout by id in the inflated view and assigns them to
 * BuyingFragment's public fields; a missing view or one of the wrong type makes the lookup fail.
 * unbind releases nothing.
 */
package com.belriza.metrol.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriza.metrol.R;

public class BuyingFragment_ViewBinding implements Unbinder {
  public BuyingFragment_ViewBinding(BuyingFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleChatsBuying, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefrefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefrefreshLayout, "field 'swipeRefrefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
