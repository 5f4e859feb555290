/*
 * Assigns recyclerView, btn_Request and relativeRequest from CategoryListActivity's layout when
 * ButterKnife.bind runs. Button clicks are routed to onClickRequest through a
 * DebouncingOnClickListener, which drops rapid repeated taps.
 */
package com.belriza.metrol.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belriza.metrol.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CategoryListActivity_ViewBinding implements Unbinder {
  public CategoryListActivity_ViewBinding(final CategoryListActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler, and its description names both.
    View view = Utils.findRequiredView(source, R.id.btn_Request, "field 'btn_Request' and method 'onClickRequest'");
    target.btn_Request = Utils.castView(view, R.id.btn_Request, "field 'btn_Request'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRequest();
      }
    });
    target.relativeRequest = Utils.findRequiredViewAsType(source, R.id.relativeRequest, "field 'relativeRequest'", RelativeLayout.class);
  }

  /**
   * Nothing is released; the fields and the listener stay in place.
   */
  @Override
  public void unbind() {
  }
}
