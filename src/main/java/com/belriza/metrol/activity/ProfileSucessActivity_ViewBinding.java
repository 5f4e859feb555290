package com.belriza.metrol.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.metrol.R;

/**
 * Binds tvexplore from the id tvstartExplore and routes its clicks to onClickExplore. Both names
 * must match the target class exactly as written.
 */
public class ProfileSucessActivity_ViewBinding implements Unbinder {
    public ProfileSucessActivity_ViewBinding(ProfileSucessActivity target, View source) {
        View view = Utils.findRequiredView(source, R.id.tvstartExplore, "field 'tvexplore' and method 'onClickExplore'");
        target.tvexplore = Utils.castView(view, R.id.tvstartExplore, "field 'tvexplore'", TextView.class);
        // Repeat taps within the debounce window are ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickExplore();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
