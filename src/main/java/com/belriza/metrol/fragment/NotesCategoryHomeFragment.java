package com.belriza.metrol.fragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A fragment with no view of its own; its binding fills the recycler view.
 */
public class NotesCategoryHomeFragment extends Fragment {
    public RecyclerView recyclerView;

    public NotesCategoryHomeFragment() {
        //Required empty public constructor
    }

}
