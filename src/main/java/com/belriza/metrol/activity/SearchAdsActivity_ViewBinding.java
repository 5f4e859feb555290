/*
 * Fills SearchAdsActivity's recyclerView and rlNotFound by id and throws if either is missing.
 * SearchCallback later toggles these two views, and unbind clears nothing.
 */
package com.belriza.metrol.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belriza.metrol.R;

import butterknife.internal.Utils;

public class SearchAdsActivity_ViewBinding implements Unbinder {
    public SearchAdsActivity_ViewBinding(SearchAdsActivity target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rlNotFound = Utils.findRequiredViewAsType(source, R.id.rlNotFound, "field 'rlNotFound'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
