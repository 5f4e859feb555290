package com.belriza.metrol.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriza.metrol.R;

public class BookCategoryHomeFragment_ViewBinding implements Unbinder {
    /**
     * The recycler view is looked up and required, but there is no field to store it in, so
     * construction always ends by throwing.
     */
    public BookCategoryHomeFragment_ViewBinding(BookCategoryHomeFragment bookCategoryHomeFragment, View view) {
        RecyclerView recyclerView = Utils.findRequiredViewAsType(view, R.id.recycleHome, "field 'recyclerView'", RecyclerView.class);
        // The fragment has no field to receive the bound view.
        throw null;
    }

    @Override
    public void unbind() {
    }
}
