/*
 * Fills the list activity's recyclerView and relativeRequest fields from the root view. Taps on
 * btn_Request are routed to onClickRequest, which opens AddPostActivity in request mode. A missing
 * id or a wrong widget type makes the constructor throw.
 */
package com.belriza.metrol.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.metrol.R;

public class ProductListActivity_ViewBinding implements Unbinder {
    public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.relativeRequest = Utils.findRequiredViewAsType(source, R.id.relativeRequest, "field 'relativeRequest'", RelativeLayout.class);
        View view = Utils.findRequiredView(source, R.id.btn_Request, "method 'onClickRequest'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRequest();
            }
        });
    }

    /**
     * The body is empty, so unbinding leaves both fields and the listener set.
     */
    @Override
    public void unbind() {
    }

}
