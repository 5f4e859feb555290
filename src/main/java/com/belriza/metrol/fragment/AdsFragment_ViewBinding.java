/*
 * Connects AdsFragment's view fields to the inflated layout and sends taps on the post button to
 * onPostClick. ButterKnife.bind in AdsFragment.onCreateView constructs it.
 */
package com.belriza.metrol.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belriza.metrol.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdsFragment_ViewBinding implements Unbinder {
  public AdsFragment_ViewBinding(final AdsFragment target, View source) {
    View view;
    // Each required lookup fails if the layout lacks the id, so layout ids and field bindings must
    // stay in step.
    view = Utils.findRequiredView(source, R.id.btn_post, "field 'btnPost' and method 'onPostClick'");
    target.btnPost = Utils.castView(view, R.id.btn_post, "field 'btnPost'", Button.class);
    // DebouncingOnClickListener ignores a tap that comes right after one it has just handled,
    // which keeps a double tap from opening the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostClick();
      }
    });
    target.myAdsRecyclerView = Utils.findRequiredViewAsType(source, R.id.myAdsRecyclerView, "field 'myAdsRecyclerView'", RecyclerView.class);
    target.llNoPostLayout = Utils.findRequiredViewAsType(source, R.id.llNoPostLayout, "field 'llNoPostLayout'", LinearLayout.class);
    target.swipeRefrefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefrefreshLayout, "field 'swipeRefrefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
