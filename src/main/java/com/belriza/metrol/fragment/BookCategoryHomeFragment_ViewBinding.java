package com.belriza.metrol.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriza.metrol.R;

public class BookCategoryHomeFragment_ViewBinding implements Unbinder {
    /**
     * The recycler view is looked up and required, then stored in the fragment's field.
     */
    public BookCategoryHomeFragment_ViewBinding(BookCategoryHomeFragment bookCategoryHomeFragment, View view) {
        RecyclerView recyclerView = Utils.findRequiredViewAsType(view, R.id.recycleHome, "field 'recyclerView'", RecyclerView.class);
        bookCategoryHomeFragment.recyclerView = recyclerView;
    }

    @Override
    public void unbind() {
    }
}
