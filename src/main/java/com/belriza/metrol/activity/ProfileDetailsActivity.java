/*
 * Builds a read-only profile screen for the user whose id comes in the intent, and lets the viewer
 * open a chat with that user. onCreate binds the views, opens the session, reads the intent
 * extras, sets up an empty list for the recycler and then sends the profile request. The request
 * hands this activity and the id to ProfileDetailsCallback, which works on the public fields set
 * here. A click on the chat button reaches chatUser through the binding class. dispatchTouchEvent
 * hides the keyboard when a touch lands outside a focused text field.
 */
package com.belriza.metrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.belriza.metrol.R;
import com.jaeger.library.StatusBarUtil;
import com.belriza.metrol.models.CepModel;
import com.belriza.metrol.models.ExplorePostModel;
import com.belriza.metrol.models.ProfileModel;
import com.belriza.metrol.models.ProfileResponseModel;

import app.adapter.CepAdapter;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;
import app.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Shows one user's profile, loaded by id from the intent extra "userId", and opens a chat with
 * that user. The view fields are public because the binding class and ProfileDetailsCallback write to
 * them directly.
 */
public class ProfileDetailsActivity extends AppCompatActivity {

    /**
     * Created in onCreate before any use. chatUser compares the profile's uid with it, and
     * onCreate uses it to hide the chat button from guests.
     */
    public UserPrefs session;


    public com.mikhaellopez.circularimageview.CircularImageView pProfileImage;
    public TextView pTvUserName;
    public TextView pTvGender;
    public TextView pTvAge;
    public TextView userCity;
    public RecyclerView pRecCep;
    public TextView pTvgoogle;
    public TextView userFacebook;
    public LinearLayout pLinearMainSocical;
    public LinearLayout pLinearGooleLink;
    public LinearLayout pLinearFacebookLink;
    public LinearLayout pBtnChat;

    public static final String TAG = ProfileDetailsActivity.class.getSimpleName();

    /**
     * Starts empty in onCreate and is the list instance given to cepAdapter.
     */
    public List<CepModel> cepList;
    public CepAdapter cepAdapter;

    public String userId;
    public ProfileModel profile;
    public ExplorePostModel exploreModel;
    public ProgressDialog progressDialog;
    public ErrorDialog errorDialog;

    public ProfileDetailsActivity() {

    }

    /**
     * Each call starts a new request with a fresh ProfileDetailsCallback. Both retry paths call back in
     * here with the same id.
     */
    public void loadProfile(String userId) {

        // The service is built around progressDialog, so progressDialog must already exist when
        // this runs. onCreate creates it before calling here.
        ApiService service = RetrofitProvider.
                createService(progressDialog, ApiService.class);

        Call<ProfileResponseModel> profileResp = service.getProfile(BasicAuth.buildAuthHeader(), userId);

        // The callback gets the activity and the id, so it can fill this screen and request the
        // same id again.
        profileResp.enqueue(new ProfileDetailsCallback(this, userId));
    }


    public void chatUser() {
        // Opening your own profile gives a toast instead of a chat. The chat intent carries the
        // profile received from the server and the explore model taken from the intent, which may
        // be null if that extra was absent.
        if (!profile.getUId().equals(session.getUId())) {
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("profile_model", profile);
            intent.putExtra("explore_model", exploreModel);
            startActivity(intent);
        } else {
            Toast.makeText(this, "This is Your Post", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View view = getCurrentFocus();
        if (view != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            // Turns the raw screen position into the view's parent coordinates so it can be
            // checked against getLeft/getRight. For example, with getLeft 10, on-screen x 50 and
            // rawX 200, x = 200 + 10 - 50 = 160.
            float x = event.getRawX() + view.getLeft() - scrcoords[0];
            float y = event.getRawY() + view.getTop() - scrcoords[1];
            // A touch up or drag outside the focused EditText's bounds hides the keyboard. The
            // event is still passed on below either way.
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                ((InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_details);
        // Must run before the chat button or recycler is used, because binding is what assigns
        // those fields.
        ButterKnife.bind(this);
        session=new UserPrefs(this);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);
        getSupportActionBar().setTitle("Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Passed to the request unchanged, so a missing extra sends a null id.
        userId = getIntent().getStringExtra("userId");

        Log.w(TAG, "initAll: " + userId);

        exploreModel = getIntent().getParcelableExtra("explore_model");

        // A guest never gets the chat button. ProfileDetailsCallback may later set it to VISIBLE for
        // another user's profile.
        if (!session.isUserLogin()) {
            pBtnChat.setVisibility(View.GONE);
        }

        progressDialog = new ProgressDialog(this);
        cepList = new ArrayList<>();
        cepAdapter = new CepAdapter(this, cepList);
        pRecCep.setAdapter(cepAdapter);
        // LinearLayout.VERTICAL has the same value as the recycler's vertical orientation, so this
        // gives a top-to-bottom list.
        pRecCep.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        pRecCep.setHasFixedSize(true);


        loadProfile(userId);

        errorDialog = new ErrorDialog(this, () -> loadProfile(userId));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home-up arrow, closes the screen.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
