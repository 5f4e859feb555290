package com.belriza.metrol.fragment;

import androidx.fragment.app.Fragment;

/**
 * Declares no members of its own beyond what Fragment provides.
 */
public class OtherCategoryHomeFragment extends Fragment {}
