package app.adapter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Pages and titles are kept in two parallel lists; titles.get(n) must line up with
 * fragments.get(n).
 */
public class TabPagerAdapter
extends d.l.a.p {
    public ArrayList<Fragment> fragments;
    public ArrayList<String> titles;

    public TabPagerAdapter(d.l.a.i_2 fragmentManager) {
        super(fragmentManager);
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    @Override
    public int a() {
        // Page count comes from fragments alone; a shorter titles list throws when a title is
        // asked for.
        return this.fragments.size();
    }

    // -2 tells the pager that no page keeps its position, so all pages are rebuilt
    @Override
    public int a(Object object) {
        return -2;
    }

    @Override
    public CharSequence a(int n) {
        return this.titles.get(n);
    }
}
