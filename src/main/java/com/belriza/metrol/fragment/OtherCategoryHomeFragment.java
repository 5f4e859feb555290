package com.belriza.metrol.fragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Declares no members of its own beyond the recycler view that its binding fills.
 */
public class OtherCategoryHomeFragment extends Fragment {
  public RecyclerView recyclerView;
}
