package com.belriza.metrol.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belriza.metrol.R;

import e.b.c_2;

/**
 * Binds CEPListActivity's views by id; a missing id or a view of another type fails when bound.
 */
public class CEPListActivity_ViewBinding implements Unbinder {
  public CEPListActivity_ViewBinding(CEPListActivity target, View source) {
    target.recyclerView = c_2.b(source, R.id.recycleCep, "field 'recyclerView'", RecyclerView.class);
    target.tvSelect = c_2.b(source, R.id.tvselect, "field 'tvSelect'", TextView.class);
    target.etSearchCep = c_2.b(source, R.id.etSearchCep, "field 'etSearchCep'", EditText.class);
    target.swipeRefrefreshLayout = c_2.b(source, R.id.swipeRefrefreshLayout, "field 'swipeRefrefreshLayout'", SwipeRefreshLayout.class);
  }
}
