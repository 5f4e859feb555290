/*
 * Fills SubCategoryActivity's recyclerView, btn_Request and relativeRequest from its layout and
 * routes btn_Request taps to onClickRequest. ButterKnife.bind(this) in onCreate runs this
 * constructor with the window's decor view as source; a missing id or wrong widget class throws
 * IllegalStateException naming the field.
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

public class SubCategoryActivity_ViewBinding implements Unbinder {

    public SubCategoryActivity_ViewBinding(final SubCategoryActivity target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleSubCategory, "field 'recyclerView'", RecyclerView.class);
        // Kept as plain View so one lookup serves both the typed field and the click listener.
        View reqButton = Utils.findRequiredView(source, R.id.btn_Request, "field 'btn_Request' and method 'onClickRequest'");
        target.btn_Request = Utils.castView(reqButton, R.id.btn_Request, "field 'btn_Request'", Button.class);
        reqButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRequest();
            }
        });
        target.relativeRequest = Utils.findRequiredViewAsType(source, R.id.relativeRequest, "field 'relativeRequest'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
