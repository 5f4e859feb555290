package com.belriza.metrol.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.belriza.metrol.R;
import com.belriza.metrol.activity.ui.Privacy.PrivacyFragment;
import com.belriza.metrol.activity.ui.aboutus.AboutUsFragment;
import com.belriza.metrol.activity.ui.contactUs.ContactUsFragment;
import com.belriza.metrol.activity.ui.favourite.FavouriteFragment;
import com.belriza.metrol.activity.ui.home.HomeFragment;
import com.belriza.metrol.activity.ui.logout.LogoutFragment;
import com.belriza.metrol.activity.ui.profile.ProfileFragment;
import com.belriza.metrol.activity.ui.wallet.WalletFragment;

import app.prefs.UserPrefs;
import app.network.RetrofitProvider;

/**
 * The main screen: HomeFragment with its bottom tabs, and a drawer for the account and
 * information screens. The action bar shows the chosen city, which opens the city search.
 */
public class HomeActivity extends AppCompatActivity {

    /** The chosen city, shown in the action bar; the fragments hide it on their own screens. */
    public static TextView titleView;
    /** Set when a chat notification opened this screen, so HomeFragment opens the chats. */
    public static boolean hasMessage;

    public DrawerLayout drawer;
    public NavigationView navigationView;
    public ActionBarDrawerToggle toggle;
    public ImageView ivNavProfile;
    public TextView tvNavName;
    public UserPrefs prefs;

    /**
     * Shows the text of a push message that MyFirebaseMessagingService hands on as the local
     * "send notification" broadcast.
     */
    public BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            Toast.makeText(getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Implemented by HomeFragment, which decides what back does on its tabs.
     */
    public interface BackPressListener {
        /**
         * onBackPressed never calls super, so the implementer decides whether back leaves the app.
         */
        void onMyBackPress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        prefs = new UserPrefs(this);

        // "chat" comes from a chat notification, "notification" from any other one.
        String message = getIntent().getStringExtra("message");
        hasMessage = "chat".equals(message);

        // The theme must provide an action bar, because getSupportActionBar() is used here and
        // below without a null check. The themed context gives the text the toolbar's styling.
        titleView = new TextView(getSupportActionBar().getThemedContext());
        titleView.setTextSize(18);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, SearchActivity.class));
            }
        });
        // The action bar hides custom views unless this is on, so titleView would not appear
        // without it.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(titleView);

        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        // The toggle gets open and close events through the drawer listener and home-button taps
        // through onOptionsItemSelected.
        toggle = new ActionBarDrawerToggle(this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        View header = navigationView.getHeaderView(0);
        ivNavProfile = header.findViewById(R.id.ivNavProfile);
        tvNavName = header.findViewById(R.id.tvNavName);
        tvNavName.setText(prefs.getUUsername());
        // Needs ivNavProfile to be assigned first.
        refreshProfileImage();

        // Guests have no profile, favourites or wallet, and log in where others log out.
        if (!prefs.isUserLogin()) {
            Menu menu = navigationView.getMenu();
            menu.findItem(R.id.nav_profile).setVisible(false);
            menu.findItem(R.id.nav_favourite).setVisible(false);
            menu.findItem(R.id.nav_wallet).setVisible(false);
            // For guests this entry keeps its id and still opens LogoutFragment; only its title
            // changes.
            menu.findItem(R.id.nav_logout).setTitle("Login");
        }
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                onDrawerItemSelected(item);
                // Returning true shows the tapped item as checked in the drawer.
                return true;
            }
        });

        // Runs on every create, including after a restore, so any restored fragment is replaced
        // with a new HomeFragment.
        loadFragment(new HomeFragment());
        navigationView.setCheckedItem(R.id.nav_home);

        // Opened after home is set up, so back from the notifications returns here.
        if ("notification".equals(message)) {
            startActivity(new Intent(this, NotificationActivity.class));
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the drawer icon with the drawer's restored open or closed state, which is known
        // only after onCreate.
        toggle.syncState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so push messages that arrive while another screen is on
        // top are not toasted here.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, new IntentFilter("send notification"));
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
        super.onPause();
    }

    /**
     * Each drawer entry replaces the shown screen with a new instance of its fragment.
     */
    public void onDrawerItemSelected(MenuItem item) {
        // A pending chat message only applies to the first home screen.
        hasMessage = false;
        Fragment fragment;
        switch (item.getItemId()) {
            case R.id.nav_profile:
                fragment = new ProfileFragment();
                break;
            case R.id.nav_favourite:
                fragment = new FavouriteFragment();
                break;
            case R.id.nav_wallet:
                fragment = new WalletFragment();
                break;
            case R.id.nav_aboutus:
                fragment = new AboutUsFragment();
                break;
            case R.id.nav_contactus:
                fragment = new ContactUsFragment();
                break;
            case R.id.nav_privacy:
                fragment = new PrivacyFragment();
                break;
            case R.id.nav_logout:
                fragment = new LogoutFragment();
                break;
            // nav_home and any unlisted id open HomeFragment.
            default:
                fragment = new HomeFragment();
                break;
        }
        // Home gets an empty title so that only titleView shows; every other entry shows its menu
        // title.
        setToolbarTitle(item.getItemId() == R.id.nav_home ? "" : item.getTitle().toString());
        loadFragment(fragment);
        drawer.closeDrawer(GravityCompat.START);
    }

    public void loadFragment(Fragment fragment) {
        // There is no addToBackStack, so back never returns to the previous drawer screen;
        // onBackPressed handles back instead.
        getSupportFragmentManager().beginTransaction().replace(R.id.home_container, fragment).commit();
    }

    public void setToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    /**
     * Shows the avatar kept in the preferences (ProfileFragment updates it after loading the
     * profile).
     */
    public void refreshProfileImage() {
        // The stored image name is appended right after getServerUrl(), so that URL has to end
        // with '/'. Glide shows the placeholder while loading and when no image comes.
        Glide.with(this).load(RetrofitProvider.getServerUrl() + "uploads/users/" + prefs.getUImg())
                .placeholder(R.drawable.profileimage)
                .into(ivNavProfile);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_home_toolbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle takes the home button first and opens or closes the drawer.
        if (toggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == R.id.action_search) {
            startActivity(new Intent(this, SearchAdsActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_notification) {
            startActivity(new Intent(this, NotificationActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back closes the drawer first; on the home screen HomeFragment decides, and any drawer
     * screen goes back to home.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        }
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.home_container);
        if (current instanceof BackPressListener) {
            ((BackPressListener) current).onMyBackPress();
        } else {
            // Clears the drawer screen's title, as choosing home from the drawer does.
            setToolbarTitle("");
            loadFragment(new HomeFragment());
            navigationView.setCheckedItem(R.id.nav_home);
        }
    }
}
