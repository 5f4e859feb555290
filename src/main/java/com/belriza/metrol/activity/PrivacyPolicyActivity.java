package com.belriza.metrol.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.belriza.metrol.R;
import com.belriza.metrol.activity.ui.Privacy.PrivacyFragment;

import d.b.k.m;
import d.l.a.r;

/**
 * Hosts PrivacyFragment under the privacy_policy tag.
 */
public class PrivacyPolicyActivity extends m {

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
     * Enables the up button, sets the title, and adds the fragment in one committed transaction.
     */
    public void showPrivacyFragment(){

        l().c(true);
        l().a("Privacy Policy");

        final r ft = e().a();

        // This adds rather than replaces, so each call puts one more fragment into the container.
        ft.a(R.id.privacyPolicyContainer, new PrivacyFragment(), "privacy_policy");
        ft.a();
    }
}
