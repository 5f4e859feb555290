package com.belriza.metrol.fragment;

import androidx.fragment.app.Fragment;

/**
 * A fragment with no view of its own.
 */
public class NotesCategoryHomeFragment extends Fragment {

    public NotesCategoryHomeFragment() {
        //Required empty public constructor
    }

}
