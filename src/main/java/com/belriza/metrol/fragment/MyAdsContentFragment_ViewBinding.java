/*
 * Generated ButterKnife binding for MyAdsContentFragment: it finds the tab bar and the view pager
 * by id in the inflated layout and assigns them to the fragment's fields, throwing if either id is
 * missing or of another type.
 */
package com.belriza.metrol.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belriza.metrol.R;

public class MyAdsContentFragment_ViewBinding implements Unbinder
{
    public MyAdsContentFragment_ViewBinding(MyAdsContentFragment target,View source)
    {
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind()
    {
        // No references to the target are kept, so there is nothing to release.
    }
}
