/*
 * Finds the category list, the tvselect label and the swipe layout by id and assigns them to
 * CEPFragment's fields. The label also gets a click listener that calls onCEPButtonClicked. A
 * missing view or one of the wrong type makes the lookup fail. unbind releases nothing.
 */
package com.belriza.metrol.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.metrol.R;

public class CEPFragment_ViewBinding implements Unbinder {
  public CEPFragment_ViewBinding(CEPFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleCepList, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvselect, "field 'tvselect' and method 'onCEPButtonClicked'");
    target.tvselect = Utils.castView(view, R.id.tvselect, "field 'tvselect'", TextView.class);
    // The debouncing listener ignores rapid repeat taps, so a double tap does not open two
    // explanatory dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCEPButtonClicked();
      }
    });
    target.swipeRefrefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefrefreshLayout, "field 'swipeRefrefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
