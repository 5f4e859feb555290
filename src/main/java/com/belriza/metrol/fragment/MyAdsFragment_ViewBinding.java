package com.belriza.metrol.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belriza.metrol.R;

public class MyAdsFragment_ViewBinding implements Unbinder
{
    public MyAdsFragment_ViewBinding(MyAdsFragment target, View source)
    {
        // The lookup still throws if the id is absent.
        BottomNavigationView bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigationView'", BottomNavigationView.class);
        target.bottomNavigationView = bottomNavigationView;
    }

    @Override
    public void unbind()
    {
        // No references to the target are kept, so there is nothing to release.
    }
}
