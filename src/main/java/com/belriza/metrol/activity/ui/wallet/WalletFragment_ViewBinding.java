package com.belriza.metrol.activity.ui.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belriza.metrol.R;

import e.b.b_2;
import e.b.c_2;

/**
 * Finds each view by id and assigns it to the fields of WalletFragment. The field names in the
 * strings are used only in messages when a lookup fails.
 */
public class WalletFragment_ViewBinding implements Unbinder {
  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    target.recyclerView = c_2.b(source, R.id.recycleWallet, "field 'recyclerView'", RecyclerView.class);
    target.linearLayout = c_2.b(source, R.id.linearNotfounf_layout, "field 'linearLayout'", LinearLayout.class);
    target.tvamount = c_2.b(source, R.id.tvAmount, "field 'tvamount'", TextView.class);
    View tvmoneyView;
    // tvmoney is looked up once as a plain View to attach the click listener, then cast to
    // TextView for the field.
    tvmoneyView = c_2.a(source, R.id.tvmoney, "field 'tvmoney' and method 'sendMoneyToUser'");
    target.tvmoney = c_2.a(tvmoneyView, R.id.tvmoney, "field 'tvmoney'", TextView.class);
    // A tap on tvmoney opens the send-money dialog through sendMoneyToUser.
    tvmoneyView.setOnClickListener(new b_2() {
      @Override
      public void doClick(View clicked) {
        target.sendMoneyToUser();
      }
    });
    target.swipeRefrefreshLayout = c_2.b(source, R.id.swipeRefrefreshLayout, "field 'swipeRefrefreshLayout'", SwipeRefreshLayout.class);
  }
}
