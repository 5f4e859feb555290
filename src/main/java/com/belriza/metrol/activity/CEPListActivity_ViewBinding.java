/*
 * Finds the list, title, search box and refresh layout in CEPListActivity's layout and stores them
 * in its public fields. This runs when onCreate calls ButterKnife.bind. Each description string
 * names the field in any lookup error.
 */
package com.belriza.metrol.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belriza.metrol.R;

import butterknife.internal.Utils;

public class CEPListActivity_ViewBinding implements Unbinder {
  public CEPListActivity_ViewBinding(CEPListActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleCep, "field 'recyclerView'", RecyclerView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvselect, "field 'tvSelect'", TextView.class);
    target.etSearchCep = Utils.findRequiredViewAsType(source, R.id.etSearchCep, "field 'etSearchCep'", EditText.class);
    target.swipeRefrefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefrefreshLayout, "field 'swipeRefrefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Nothing is released; the fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
