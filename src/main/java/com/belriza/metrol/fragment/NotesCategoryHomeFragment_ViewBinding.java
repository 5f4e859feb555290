package com.belriza.metrol.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriza.metrol.R;

public class NotesCategoryHomeFragment_ViewBinding implements Unbinder
{
    public NotesCategoryHomeFragment_ViewBinding(NotesCategoryHomeFragment target,View source)
    {
        // Binding always fails: a missing id throws here, and otherwise throw null raises a
        // NullPointerException.
        RecyclerView recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleHome, "field 'recyclerView'", RecyclerView.class);
        // NotesCategoryHomeFragment has no field to receive this view.
        throw null;
    }

    @Override
    public void unbind()
    {
        // No references to the target are kept, so there is nothing to release.
    }
}
