package com.belriza.metrol.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belriza.metrol.R;

import e.b.b_2;
import e.b.c_2;

/**
 * Binds CategoryListActivity's views and routes the request button's click to onClickRequest; a
 * missing id fails at bind time.
 */
public class CategoryListActivity_ViewBinding implements Unbinder {
  public CategoryListActivity_ViewBinding(final CategoryListActivity target, View source) {
    target.recyclerView = c_2.b(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    View view = c_2.a(source, R.id.btn_Request, "field 'btn_Request' and method 'onClickRequest'");
    target.btn_Request = c_2.a(view, R.id.btn_Request, "field 'btn_Request'", Button.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        target.onClickRequest();
      }
    });
    target.relativeRequest = c_2.b(source, R.id.relativeRequest, "field 'relativeRequest'", RelativeLayout.class);
  }
}
