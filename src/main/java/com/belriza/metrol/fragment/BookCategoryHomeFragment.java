package com.belriza.metrol.fragment;

import androidx.fragment.app.Fragment;

/**
 * Holds no state or views of its own.
 */
public class BookCategoryHomeFragment extends Fragment {
}
