/*
 * Shows four tabbed fragments and checks, on entry, that the signed-in user's profile has at least
 * one CEP entry. onCreate binds the views, then setupViewPager fills the pager, may jump to the
 * Request tab, builds the error dialog and calls fetchProfile. fetchProfile enqueues the profile
 * request with ProfileCallback, which reads progressDialog and errorDialog from this activity.
 * When the CEP list is empty, ProfileCallback shows createNoCepDialog, whose OK button closes the
 * screen. A menu item opens SearchAdsActivity in copy mode.
 */
package com.belriza.metrol.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.adapter.TabPagerAdapter;
import app.prefs.UserPrefs;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;
import com.belriza.metrol.R;
import com.belriza.metrol.fragment.BooksFragment;
import com.belriza.metrol.fragment.EarnFragment;
import com.belriza.metrol.fragment.NotesFragment;
import com.belriza.metrol.fragment.OtherFragment;
import com.belriza.metrol.models.ProfileResponseModel;

import retrofit2.Call;

public class AddPostActivity extends AppCompatActivity {
    public TabLayout Tabs;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public UserPrefs session;
    public ProgressDialog progressDialog;
    public ErrorDialog errorDialog;

    /**
     * Read from the boolean extra "request", and false when that extra is absent. True opens the
     * pager on the Request tab.
     */
    public boolean fromRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_post);
        // Binding must come before setupViewPager, which uses viewPager and Tabs.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);
        // Created before setupViewPager, because fetchProfile at its end shows this dialog.
        progressDialog = new ProgressDialog(this);

        setupViewPager();

    }

    /**
     * OK, the only button, finishes the activity, so a user with no CEP leaves this screen once
     * they answer.
     */
    public AlertDialog createNoCepDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("You have not select Any CEP. please select CEP First");
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        return builder.create();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View view = getCurrentFocus();
        if (view != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            float x = ev.getRawX() + view.getLeft() - scrcoords[0];
            float y = ev.getRawY() + view.getTop() - scrcoords[1];
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop()
                    || y > view.getBottom())
                ((InputMethodManager) this
                        .getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.coppy_from_other, menu);
        return true;
    }

    /**
     * Home and copy are checked separately, and both still fall through to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        // Copy opens SearchAdsActivity with the action "coppy" and sets RESULT_OK without
        // finishing. The result reaches the caller when this activity later closes.
        if (item.getItemId() == R.id.action_copy_from_other) {
            Intent intent = new Intent(AddPostActivity.this, SearchAdsActivity.class);
            intent.putExtra("action", "coppy");
            startActivity(intent);
            setResult(Activity.RESULT_OK);
        }

        return super.onOptionsItemSelected(item);
    }

    public void setupViewPager() {
        session = new UserPrefs(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        fromRequest = getIntent().getBooleanExtra("request", false);
        // The order of addition fixes the tab indices: Books 0, Notes 1, Others 2 and Request 3,
        // the index that setCurrentItem(3) relies on.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());//instance of view adapter class
        pagerAdapter.addFragment(new BooksFragment(), "Books");
        pagerAdapter.addFragment(new NotesFragment(), "Notes");
        pagerAdapter.addFragment(new OtherFragment(), "Others");
        pagerAdapter.addFragment(new EarnFragment(), "Request");

        viewPager.setAdapter(pagerAdapter);
        Tabs.setupWithViewPager(viewPager);
        if (fromRequest) {
            viewPager.setCurrentItem(3);
        }
        // Built before fetchProfile because ProfileCallback shows errorDialog.dialog on an empty
        // body or a non-network failure.
        errorDialog = new ErrorDialog(this, new ErrorDialog.ErrorListener() {
            @Override
            public void onClose() {
            }
        });
        fetchProfile(session.getUId());
    }

    /**
     * progressDialog covers the call, and ProfileCallback dismisses it in both outcomes. A retry
     * after a network failure calls back in here with the same user id.
     */
    public void fetchProfile(String userId) {
        progressDialog.show();
        ApiService service = RetrofitProvider.getRetrofit().create(ApiService.class);
        Call<ProfileResponseModel> responseCall = service.getProfile(BasicAuth.buildAuthHeader(), userId);
        responseCall.enqueue(new ProfileCallback(this, userId));
    }
}
