/*
 * Binds HomeFragment's bottomNavigationView and viewCenter from the inflated layout and makes a
 * click on viewCenter call onCenterMenuClicked. unbind clears both fields and removes the click
 * listener. A second unbind throws IllegalStateException, because target is null after the first.
 */
package com.belriza.metrol.activity.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belriza.metrol.R;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment target;

    /**
     * This keeps its own reference to the view so unbind can remove the click listener after the
     * fragment's field is cleared.
     */
    public View viewCenterView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigationView'", BottomNavigationView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.viewCenter, "field 'viewCenter' and method 'onCenterMenuClicked'");
        target.viewCenter = view;
        viewCenterView = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has
        // handled the first, so a rapid double tap selects the sell item once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCenterMenuClicked();
            }
        });
    }

    @Override
    public void unbind() {
        final HomeFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomNavigationView = null;
        target.viewCenter = null;

        viewCenterView.setOnClickListener(null);
        viewCenterView = null;
    }
}
