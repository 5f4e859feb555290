package com.belriza.metrol.fragment;

import androidx.fragment.app.Fragment;

/**
 * A fragment with no view of its own.
 */
public class MyAdsFragment extends Fragment
{

    public MyAdsFragment()
    {
        super();
    }
}
