package com.belriza.metrol.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belriza.metrol.R;

import e.b.c_2;

/**
 * Binds the result list and the "not found" panel that SearchCallback switches between.
 */
public class SearchAdsActivity_ViewBinding implements Unbinder {
    public SearchAdsActivity_ViewBinding(SearchAdsActivity target, View source) {
        target.recyclerView = c_2.b(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rlNotFound = c_2.b(source, R.id.rlNotFound, "field 'rlNotFound'", RelativeLayout.class);
    }
}
