package com.belriza.metrol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belriza.metrol.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown after a saved password or CEP choice; its one link goes on to the home screen.
 */
public class ProfileSucessActivity extends AppCompatActivity {

    public TextView tvexplore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_sucess);
        // Bound after setContentView, because ButterKnife looks the views up in the layout that is
        // already set.
        ButterKnife.bind(this);
    }

    // Home becomes the only screen of the task
    public void onClickExplore() {
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from home leaves the app and
        // does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
