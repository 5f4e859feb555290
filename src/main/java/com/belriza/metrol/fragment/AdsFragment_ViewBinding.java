package com.belriza.metrol.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belriza.metrol.R;

import e.b.b_2;
import e.b.c_2;

/**
 * Binds views by id onto the fragment's public fields; ids missing from the layout fail here.
 */
public class AdsFragment_ViewBinding implements Unbinder {
  public AdsFragment_ViewBinding(final AdsFragment target, View source) {
    View view;
    // One lookup serves both the field and the click handler, as the description string notes.
    view = c_2.a(source, R.id.btn_post, "field 'btnPost' and method 'onPostClick'");
    target.btnPost = c_2.a(view, R.id.btn_post, "field 'btnPost'", Button.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View p0) {
        target.onPostClick();
      }
    });
    // These three are required views, so the fragment can use them without null checks.
    target.myAdsRecyclerView = c_2.b(source, R.id.myAdsRecyclerView, "field 'myAdsRecyclerView'", RecyclerView.class);
    target.llNoPostLayout = c_2.b(source, R.id.llNoPostLayout, "field 'llNoPostLayout'", LinearLayout.class);
    target.swipeRefrefreshLayout = c_2.b(source, R.id.swipeRefrefreshLayout, "field 'swipeRefrefreshLayout'", SwipeRefreshLayout.class);
  }
}
