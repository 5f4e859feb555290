/*
 * Binds DisplayImageActivity's pager, close icon and counter text by id from the root view.
 * ButterKnife.bind finds this class by its name.
 */
package com.belriza.metrol.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.metrol.R;

public class DisplayImageActivity_ViewBinding implements Unbinder {
    public DisplayImageActivity_ViewBinding(final DisplayImageActivity target, View source) {


        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpagerDisplay, "field 'viewPager'", ViewPager.class);
        View view = Utils.findRequiredView(source, R.id.ivCancel, "field 'cancel' and method 'onCancelClick'");
        target.cancel = Utils.castView(view, R.id.ivCancel, "field 'cancel'", ImageView.class);
        // Taps on the close icon reach onCancelClick through a debouncing listener that ignores
        // rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
        target.tvnumber =Utils.findRequiredViewAsType(source, R.id.tvnumbers, "field 'tvnumber'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
