/*
 * Binds the recycler view of an inflated home layout into OtherCategoryHomeFragment's public
 * field.
 */
package com.belriza.metrol.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriza.metrol.R;

/**
 * Binding for OtherCategoryHomeFragment; it fills the fragment's recycler view.
 */
public class OtherCategoryHomeFragment_ViewBinding implements Unbinder {
  public OtherCategoryHomeFragment_ViewBinding(OtherCategoryHomeFragment otherCategoryHomeFragment, View root) {
    // The lookup throws if recycleHome is missing or is not a RecyclerView, so the field is set
    // once this constructor returns.
    RecyclerView recyclerView = Utils.findRequiredViewAsType(root, R.id.recycleHome, "field 'recyclerView'", RecyclerView.class);
    otherCategoryHomeFragment.recyclerView = recyclerView;
  }

  @Override
  public void unbind() {
  }
}
