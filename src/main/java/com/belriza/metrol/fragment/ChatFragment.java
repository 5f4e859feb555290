/*
 * Hosts four chat tabs (All, Buying, Selling, Xplore) in a ViewPager linked to a TabLayout, each
 * tab a fragment added to the pager adapter alongside its title.
 */
package com.belriza.metrol.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.belriza.metrol.R;
import com.belriza.metrol.activity.HomeActivity;

import app.adapter.TabPagerAdapter;

public class ChatFragment extends Fragment {

    public TabLayout tabs;
    public ViewPager viewPager;

    public ChatFragment() {
        // Required empty public constructor
    }

    public TabPagerAdapter pagerAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate
                (R.layout.fragment_chat, container, false);

        ButterKnife.bind(this, view);
        ((HomeActivity) getActivity()).setToolbarTitle("");
        // The child fragment manager is used because the tab pages are nested inside this
        // fragment.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        // Fragments and titles are added in pairs, so each title sits at the same index as its
        // page.
        pagerAdapter.fragments.add(new AllChatFragment());
        pagerAdapter.titles.add("All");
        pagerAdapter.fragments.add(new BuyingFragment());
        pagerAdapter.titles.add("Buying");
        pagerAdapter.fragments.add(new SellingFragment());
        pagerAdapter.titles.add("Selling");
        pagerAdapter.fragments.add(new ExploreChatFragment());
        pagerAdapter.titles.add("Xplore");
        // With four pages, a limit of 4 keeps every other page alive, so switching tabs does not
        // recreate the pages or reload their lists.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(viewPager);
        return view;
    }

}
