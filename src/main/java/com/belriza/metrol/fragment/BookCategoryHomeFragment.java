package com.belriza.metrol.fragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds no state of its own; its binding fills the recycler view.
 */
public class BookCategoryHomeFragment extends Fragment {
    public RecyclerView recyclerView;
}
