/*
 * Switches the home screen between its four category lists when a tab is selected. Each selection
 * sets the visibility of all four lists, so the result depends only on the selected tab and not on
 * the previous one. Unselect and reselect events therefore need no handling.
 */
package app.home.actions;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.belriza.metrol.fragment.HomeContentFragment;

public class HomeTabListener implements TabLayout.OnTabSelectedListener {

    public final HomeContentFragment fragment;

    public HomeTabListener(HomeContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();

        // Exactly one list is visible afterwards. Tab 0 shows books, 1 shows notes and 2 shows
        // others. Any other position, such as 3, shows earn.
        if (position == 0) {
            fragment.recyclerViewBookCategories.setVisibility(View.VISIBLE);
            fragment.recyclerViewNoteCategories.setVisibility(View.GONE);
            fragment.recyclerViewOthersCategories.setVisibility(View.GONE);
            fragment.recyclerViewEarnCategories.setVisibility(View.GONE);
        } else if (position == 1) {
            fragment.recyclerViewBookCategories.setVisibility(View.GONE);
            fragment.recyclerViewNoteCategories.setVisibility(View.VISIBLE);
            fragment.recyclerViewOthersCategories.setVisibility(View.GONE);
            fragment.recyclerViewEarnCategories.setVisibility(View.GONE);
        } else if (position == 2) {
            fragment.recyclerViewBookCategories.setVisibility(View.GONE);
            fragment.recyclerViewNoteCategories.setVisibility(View.GONE);
            fragment.recyclerViewOthersCategories.setVisibility(View.VISIBLE);
            fragment.recyclerViewEarnCategories.setVisibility(View.GONE);
        } else {
            fragment.recyclerViewBookCategories.setVisibility(View.GONE);
            fragment.recyclerViewNoteCategories.setVisibility(View.GONE);
            fragment.recyclerViewOthersCategories.setVisibility(View.GONE);
            fragment.recyclerViewEarnCategories.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No work is needed on unselect, because the next onTabSelected resets every list's
     * visibility.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting the current tab leaves the visible list unchanged.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
