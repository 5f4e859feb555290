/*
 * Finds the explore screen's views by id inside the source view and stores them in the activity's
 * public fields. It also routes clicks on the add-more icon, the empty placeholder and the upload
 * button to onViewClicked. Each required lookup fails when its id is missing or has the wrong
 * type, and the quoted text names the field or method involved.
 */
package com.belriza.metrol.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.metrol.R;

public class AddExploreActivity_ViewBinding implements Unbinder {
    @Override
    public void unbind() {}

    /**
     * tvUploadEx is stored but gets no listener. The upload button gets a listener but no field.
     */
    public AddExploreActivity_ViewBinding(AddExploreActivity target, View source) {


        target.tvUploadEx = Utils.findRequiredViewAsType(source, R.id.tvUploadEx, "field 'tvUploadEx'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.addMoreImageEx, "field 'addMoreImageEx' and method 'onViewClicked'");
        target.addMoreImageEx = Utils.castView(view, R.id.addMoreImageEx, "field 'addMoreImageEx'", ImageView.class);
        // A debouncing listener ignores rapid repeat taps, so a double tap opens one picker rather
        // than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvImageEx, "field 'recyclerView'", RecyclerView.class);

        target.etDescriptionEx = Utils.findRequiredViewAsType(source, R.id.etDescriptionEx, "field 'etDescriptionEx'", EditText.class);

        view = Utils.findRequiredView(source, R.id.llEmtyImageView, "field 'llEmtyImageView' and method 'onViewClicked'");
        target.llEmtyImageView = Utils.castView(view, R.id.llEmtyImageView, "field 'llEmtyImageView'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.llRecyclerViewContainer = Utils.findRequiredViewAsType(source, R.id.llRecyclerViewContainer, "field 'llRecyclerViewContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnUploadEx, "method 'onViewClicked'");
        // The same debouncing keeps a quick double tap on upload from enqueuing two posts.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

    }
}
