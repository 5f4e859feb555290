package com.belriza.metrol.fragment;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * A fragment with no view of its own; its binding fills the bottom navigation.
 */
public class MyAdsFragment extends Fragment
{
    public BottomNavigationView bottomNavigationView;

    public MyAdsFragment()
    {
        super();
    }
}
