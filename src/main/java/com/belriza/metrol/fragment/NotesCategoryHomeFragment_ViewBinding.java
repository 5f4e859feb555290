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
        // A missing id throws here.
        RecyclerView recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleHome, "field 'recyclerView'", RecyclerView.class);
        target.recyclerView = recyclerView;
    }

    @Override
    public void unbind()
    {
        // No references to the target are kept, so there is nothing to release.
    }
}
