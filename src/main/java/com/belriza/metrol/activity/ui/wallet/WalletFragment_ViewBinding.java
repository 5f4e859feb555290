/*
 * Wires the fragment's layout views into WalletFragment's public fields when ButterKnife binds it,
 * and routes taps on tvmoney to sendMoneyToUser. Each lookup is a required one, so a layout
 * missing one of these ids fails at bind time instead of leaving a field null.
 */
package com.belriza.metrol.activity.ui.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belriza.metrol.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WalletFragment_ViewBinding implements Unbinder {
  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleWallet, "field 'recyclerView'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearNotfounf_layout, "field 'linearLayout'", LinearLayout.class);
    target.tvamount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvamount'", TextView.class);
    View tvmoneyView;
    // A single lookup serves both the field and the click listener.
    tvmoneyView = Utils.findRequiredView(source, R.id.tvmoney, "field 'tvmoney' and method 'sendMoneyToUser'");
    target.tvmoney = Utils.castView(tvmoneyView, R.id.tvmoney, "field 'tvmoney'", TextView.class);
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // opens the dialog once.
    tvmoneyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sendMoneyToUser();
      }
    });
    target.swipeRefrefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefrefreshLayout, "field 'swipeRefrefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
