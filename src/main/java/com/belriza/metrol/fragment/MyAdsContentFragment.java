/*
 * Shows two tabbed pages in a ViewPager, favourites first and the user's ads second, and adds an
 * options-menu action that opens AddPostActivity. Both page fragments get one shared Bundle whose
 * hide flag is false. The action starts the activity with request code 102 from this fragment, so
 * the result comes back to onActivityResult here. There, an OK result notifies the pager adapter.
 */
package com.belriza.metrol.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.belriza.metrol.R;
import com.belriza.metrol.activity.AddPostActivity;
import com.belriza.metrol.activity.ui.favourite.FavouriteFragment;

import app.adapter.TabPagerAdapter;

public class MyAdsContentFragment extends Fragment {
    public TabLayout tabs;
    public ViewPager viewPager;


    public TabPagerAdapter pagerAdapter;


    public MyAdsContentFragment()
    {
        super();
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_myadscontent, container, false);
        ButterKnife.bind(this, rootView);
        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true);


        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());

        AdsFragment adsFragment = new AdsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("hide",false);
        adsFragment.setArguments(bundle);

        FavouriteFragment favouriteFragment = new FavouriteFragment();
        // The same Bundle instance is given to both fragments, so both read hide as false.
        favouriteFragment.setArguments(bundle);
        // Pages appear in the order they are added: My favourite first, My ads second.
        pagerAdapter.addFragment(favouriteFragment,"My  favourite");
        pagerAdapter.addFragment(adsFragment,"My ads");

        viewPager.setAdapter(pagerAdapter);
        // Called after the adapter is set, so the tabs are created from its pages.
        tabs.setupWithViewPager(viewPager);

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 matches the request code used in onOptionsItemSelected; other codes and non-OK
        // results are ignored.
        if (requestCode == 102){
            if (resultCode == Activity.RESULT_OK){
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.add_post_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.action_add_post:
                Intent intent = new Intent(getActivity(), AddPostActivity.class);
                // Started from the fragment rather than the activity, so the result is delivered
                // to this fragment's onActivityResult.
                startActivityForResult(intent,102);
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
