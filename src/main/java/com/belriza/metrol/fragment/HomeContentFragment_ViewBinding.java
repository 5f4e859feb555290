/*
 * Generated ButterKnife binding that ButterKnife.bind(this, rootView) in HomeContentFragment
 * constructs. It looks up each view by id inside the inflated layout and assigns it, cast to the
 * field's type, to the fragment's public field. findRequiredViewAsType throws when an id is
 * missing or the view has another type, so the layout must contain all ten ids.
 */
package com.belriza.metrol.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belriza.metrol.R;
import com.smarteist.autoimageslider.SliderView;

public class HomeContentFragment_ViewBinding implements Unbinder
{
    public HomeContentFragment_ViewBinding(HomeContentFragment target, View source)
    {
        target.imageslider = Utils.findRequiredViewAsType(source, R.id.imageSlider, "field 'imageslider'", SliderView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabHome, "field 'tabs'", TabLayout.class);
        target.recyclersugg = Utils.findRequiredViewAsType(source, R.id.recycleSugg, "field 'recyclersugg'", RecyclerView.class);
        target.textSuggestion = Utils.findRequiredViewAsType(source,R.id.textSuggestion,"field 'textSuggestion'",TextView.class);
        target.recyclerViewBookCategories = Utils.findRequiredViewAsType(source, R.id.recyclerViewBookCategories, "field 'recyclerViewBookCategories'", RecyclerView.class);
        target.recyclerViewNoteCategories = Utils.findRequiredViewAsType(source, R.id.recyclerViewNoteCategories, "field 'recyclerViewNoteCategories'", RecyclerView.class);
        target.recyclerViewOthersCategories = Utils.findRequiredViewAsType(source, R.id.recyclerViewOthersCategories, "field 'recyclerViewOthersCategories'", RecyclerView.class);
        target.recyclerViewEarnCategories = Utils.findRequiredViewAsType(source, R.id.recyclerViewEarnCategories, "field 'recyclerViewEarnCategories'", RecyclerView.class);
        // The suggestion container that HomeContentFragment hides for a user who is not logged in.
        target.linearLayout = Utils.findRequiredViewAsType(source,R.id.linearsuggestion,"field 'linearLayout'",LinearLayout.class);
        // Progress indicator that loadSuggestions shows and hides around its network request.
        target.llProgressbarSuggestion = Utils.findRequiredViewAsType(source,R.id.llProgressbarSuggestion,"field 'llProgressbarSuggestion'",LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        // No references to the target are kept, so there is nothing to release.
    }
}
