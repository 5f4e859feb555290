package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages and titles are kept in two parallel lists; titles.get(n) must line up with
 * fragments.get(n).
 */
public class TabPagerAdapter
extends FragmentPagerAdapter {
    public ArrayList<Fragment> fragments;
    public ArrayList<String> titles;

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    @Override
    public Fragment getItem(int n) {
        return this.fragments.get(n);
    }

    @Override
    public int getCount() {
        // Page count comes from fragments alone; a shorter titles list throws when a title is
        // asked for.
        return this.fragments.size();
    }

    // POSITION_NONE tells the pager that no page keeps its position, so all pages are rebuilt
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int n) {
        return this.titles.get(n);
    }

    // Adds a page and its tab title at the same index
    public void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }
}
