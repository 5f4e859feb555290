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
 * Wires SubCategoryActivity's list, request button and request container to the layout ids below.
 */
public class SubCategoryActivity_ViewBinding implements Unbinder {

    public SubCategoryActivity_ViewBinding(final SubCategoryActivity target, View source) {
        target.recyclerView = c_2.b(source, R.id.recycleSubCategory, "field 'recyclerView'", RecyclerView.class);
        // The request button is looked up once and reused as both field and click source, so a tap
        // runs onClickRequest.
        View reqButton = c_2.a(source, R.id.btn_Request, "field 'btn_Request' and method 'onClickRequest'");
        target.btn_Request = c_2.a(reqButton, R.id.btn_Request, "field 'btn_Request'", Button.class);
        reqButton.setOnClickListener(new b_2() {
            @Override
            public void doClick(View v) {
                target.onClickRequest();
            }
        });
        target.relativeRequest = c_2.b(source, R.id.relativeRequest, "field 'relativeRequest'", RelativeLayout.class);
    }
}
