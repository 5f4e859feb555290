/*
 * Binds the selling layout's RecyclerView and SwipeRefreshLayout into SellingFragment's fields. It
 * registers no listeners, and its unbind releases nothing, so the fields keep their views.
 */
package com.belriza.metrol.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriza.metrol.R;

public class SellingFragment_ViewBinding implements Unbinder {

    public SellingFragment_ViewBinding(SellingFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleChatsSelling, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefrefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefrefreshLayout, "field 'swipeRefrefreshLayout'", SwipeRefreshLayout.class);
    }

    public void unbind() {
    }
}
