/*
 * Hosts the bottom navigation bar and swaps the matching child screen into R.id.na_child. Every
 * menu entry except home sends a signed-out user to LoginActivity instead. The tag field records
 * which child a menu selection last loaded, and onMyBackPress uses it to decide between asking to
 * exit and returning to home. onCreateView loads home directly and can then jump to chats when
 * HomeActivity.hasMessage is set.
 */
package com.belriza.metrol.activity.ui.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belriza.metrol.R;
import com.belriza.metrol.activity.HomeActivity;
import com.belriza.metrol.activity.LoginActivity;
import com.belriza.metrol.fragment.CEPFragment;
import com.belriza.metrol.fragment.ChatFragment;
import com.belriza.metrol.fragment.ExploreFragment;
import com.belriza.metrol.fragment.HomeContentFragment;
import com.belriza.metrol.fragment.MyAdsContentFragment;

import app.prefs.UserPrefs;

public class HomeFragment extends Fragment implements HomeActivity.BackPressListener{

    public BottomNavigationView bottomNavigationView;

    public View viewCenter;


    /**
     * This is empty until a menu selection loads a child. Each selection resets it first, so a
     * redirect to login leaves it empty, and back then asks to exit.
     */
    public String tag="";
    public UserPrefs mySharedPreference;
    /**
     * The builder is created in onCreateView and reused for every exit dialog, so onMyBackPress
     * needs onCreateView to have run.
     */
    public AlertDialog.Builder builder=null;
    public Activity context;

    /**
     * Each of the five handled ids returns true, even after a login redirect, so the bar marks
     * that item as selected. Any other id returns false and the selection is left unchanged.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {

            tag = "";
            switch (item.getItemId()) {
                case R.id.bt_home: {
                    HomeContentFragment homeContentFragment=new HomeContentFragment();
                    tag = "homefragment";
                    loadFragment(homeContentFragment,tag);
                }
                return true;
                case R.id.bt_x: {
                    if (mySharedPreference.isUserLogin()) {
                        ExploreFragment exploreFragment = new ExploreFragment();
                        tag = "explorefragment";
                        loadFragment(exploreFragment, tag);
                    }
                    else
                    {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                }
                return true;
                case R.id.bt_sell:
                {
                    if (mySharedPreference.isUserLogin()) {
                        MyAdsContentFragment adsContentFragment = new MyAdsContentFragment();
                        tag = "adsfragment";
                        loadFragment(adsContentFragment, tag);
                    }
                    else
                    {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                }
                return true;

                case R.id.bt_cep:
                {
                    // CEP
                    if (mySharedPreference.isUserLogin()) {
                        CEPFragment cepFragment=new CEPFragment();
                        // Back-press only tests for "homefragment" or empty, so this tag sends
                        // back to home like any other tag does.
                        tag = "sellfragment";
                        loadFragment(cepFragment,tag);
                    }
                    else
                    {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                }
                return true;


                case R.id.bt_chats:
                {
                    if (mySharedPreference.isUserLogin()) {
                        ChatFragment chatFragment = new ChatFragment();
                        tag = "chatfragment";
                        loadFragment(chatFragment, tag);
                    }
                    else
                    {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                }
                return true;
            }

            return false;
        }
    };

    /**
     * Children replace each other without a back stack, so the system back key does not pop them,
     * and back is handled by onMyBackPress. commit applies the change asynchronously.
     */
    private void loadFragment(Fragment fragment,String tag) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.na_child, fragment, tag);
        fragmentTransaction.commit();
    }


    /**
     * setSelectedItemId runs the selection listener, so this shows the ads screen or sends a
     * signed-out user to login.
     */
    public void onCenterMenuClicked(){
        bottomNavigationView.setSelectedItemId(R.id.bt_sell);
    }

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, v);
        mySharedPreference = new UserPrefs(getActivity());

        // titleView is static on HomeActivity, and FavouriteFragment may have hidden it.
        HomeActivity.titleView.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).getSupportActionBar().setTitle("");

        bottomNavigationView=v.findViewById(R.id.bottomNavigation);

        bottomNavigationView.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener);

        // This direct load skips the listener, so tag stays empty and the first back press asks to
        // exit.
        HomeContentFragment homeContentFragment=new HomeContentFragment();
        loadFragment(homeContentFragment,"homefragment");
        context = getActivity();
        builder = new AlertDialog.Builder(context);

        // Selecting chats runs the listener, which replaces home and still applies the login
        // check.
        if (HomeActivity.hasMessage) {
            bottomNavigationView.setSelectedItemId(R.id.bt_chats);
        }
        return v;
    }

    @Override
    public void onMyBackPress() {
        // An empty tag is treated like home, so the user is asked whether to exit.
        if(tag.equals("homefragment") || tag.equals("")){
            AlertDialog.Builder dialogBuilder = builder;
            dialogBuilder.setMessage("Do you want to close this application");
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // context is the activity saved in onCreateView.
                    context.finish();
                }
            });
            dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = dialogBuilder.create();
            alert.setTitle("Exit");
            alert.show();
        } else{
            // Selecting bt_home also runs the listener, which sets tag to "homefragment", so the
            // next back press asks to exit.
            loadFragment(new HomeContentFragment(),"homefragment");
            bottomNavigationView.setSelectedItemId(R.id.bt_home);
        }
    }
}
