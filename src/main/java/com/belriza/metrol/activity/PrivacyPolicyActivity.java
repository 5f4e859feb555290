package com.belriza.metrol.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.belriza.metrol.R;
import com.belriza.metrol.activity.ui.Privacy.PrivacyFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

/**
 * Hosts PrivacyFragment under the privacy_policy tag.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        showPrivacyFragment();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any toolbar item, including the up arrow, acts as back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Enables the up button, sets the title, and puts in the fragment in one committed transaction.
     */
    public void showPrivacyFragment(){

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Privacy Policy");

        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // This replaces rather than adds, so a fragment restored with the activity is not shown twice.
        transaction.replace(R.id.privacyPolicyContainer, new PrivacyFragment(), "privacy_policy");
        transaction.commit();
    }
}
