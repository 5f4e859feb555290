/*
 * Stores the tab strip tabPost and the pager viewpagerPost from the source view into the
 * activity's Tabs and viewPager fields, and fails if either required view is missing. No click
 * listeners are set.
 */
package com.belriza.metrol.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belriza.metrol.R;

public class AddPostActivity_ViewBinding implements Unbinder {
    @Override
    public void unbind() {}

    public AddPostActivity_ViewBinding(AddPostActivity target, View source) {

        target.Tabs = Utils.findRequiredViewAsType(source, R.id.tabPost, "field 'Tabs'", TabLayout.class);

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpagerPost, "field 'viewPager'", ViewPager.class);
    }

}
