package com.belriza.metrol.activity;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.facebook.FacebookException;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.belriza.metrol.R;
import com.belriza.metrol.models.FbResponseModel;
import com.belriza.metrol.models.GoogleRepsponseModel;
import com.belriza.metrol.models.LoginResponseModel;

import d.b.k.m;
import d.z.w;

import f.d.c0.d_2;
import f.d.d0.q;
import f.d.d0.u;
import f.d.f_2;
import f.d.g_2;
import f.d.n;
import f.g.a.b.d.k.c_2;
import f.g.a.b.d.k.i.i_2;

import app.network.ApiService;
import app.network.BasicAuth;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.prefs.UserPrefs;

import java.util.Arrays;

import l.b_2;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends m implements c_2.c_3 {
    public static final String TAG = LoginActivity.class.getSimpleName();
    public EditText edtemail, edtpass;
    public CheckBox chSave;
    public Button btnlogin, btngoogle, btnfacebook;
    public Intent intent;
    public ProgressDialog progress;
    public TextView tvsignup, tvForgot;
    public UserPrefs prefs;

    public String fcmToken, savedEmail, savedPassword, savedStatus;

    public ErrorDialog retryDialog;


    public c_2 googleSignInClient;
    public String googleId, idToken, userName, userEmail;
    public String photoUrl;
    public f_2 callbackManager;
    public FirebaseAuth auth;
    public FirebaseAuth.a_2 authListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        f.i.a.b_2.a(this, getResources().getColor(R.color.gradiant), 112);

        ButterKnife.a(this);

        initAll();
    }

    public void onClickLogin() {

        String email, pas;
        email = edtemail.getText().toString();
        pas = edtpass.getText().toString();


        if (TextUtils.isEmpty(email)) {
            Snackbar.a(edtemail, "Enter Email Address", Snackbar.LENGTH_SHORT).h();
        } else if (!email.matches("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+")) {
            Snackbar.a(edtemail, "Enter Valid Email Address", Snackbar.LENGTH_SHORT).h();
        } else if (TextUtils.isEmpty(pas) && pas.length() < 6) {
            Snackbar.a(edtemail, "Enter Password", Snackbar.LENGTH_SHORT).h();
        } else {
            loginNormalUser(email, pas, fcmToken);
        }


    }

    @Override
    public void onStart() {
        super.onStart();

        if (authListener != null) {
            FirebaseAuth.getInstance().b();
        }
        auth.a(authListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (authListener != null) {
            auth.b(authListener);
        }
    }

    public void initAll() {
        Log.d(TAG, "initAll: " + FirebaseInstanceId.l().b());
        // Create channel to show notifications.
        String channelId = "my_channel_01";
        String channelName = "metrol";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW));
        }

        auth = FirebaseAuth.getInstance();

        authListener = new FirebaseAuth.a_2() {
            @Override
            public void a(FirebaseAuth firebaseAuth) {

                f.g.b.f.f_2 user = firebaseAuth.a();

                String id, type, name, email;
                if (user != null) {
                    id = user.i();
                    type = user.g();
                    name = user.f();
                    email = user.h();

                    Log.d(TAG, "onAuthStateChanged: " + id + " ," + type + " , " + name + " ," + email);

                } else {
                    Log.d(TAG, "onAuthStateChanged: Logged out ");
                }

            }
        };

        subscribeToTopic();

        savedEmail = null;
        savedPassword = null;

        progress = new ProgressDialog(this);

        prefs = new UserPrefs(this);
        fcmToken = FirebaseInstanceId.l().b();

        savedEmail = prefs.sessionPrefs.getString("email", "");
        savedPassword = prefs.sessionPrefs.getString("password", "");
        savedStatus = prefs.prefs.getString("u_status", "");

        Log.w(TAG, "initAll: " + savedEmail);

        autoLogin();

        retryDialog = new ErrorDialog(this, new ErrorDialog.ErrorListener() {
            @Override
            public void onClose() {

            }
        });

        //----------------AutoLogin End-----------------

        boolean isCheckedSave;
        isCheckedSave = prefs.sessionPrefs.getBoolean("is_checked_save_pass", false);

        if (isCheckedSave) {

            edtemail.setText(savedEmail);
            edtpass.setText(savedPassword);
            chSave.setChecked(true);
        }

        if (d.i.f.a_2.a(this, Manifest.permission.INTERNET)
                != PackageManager.PERMISSION_GRANTED) {
            d.i.e.a_2.a(this,
                    new String[]{Manifest.permission.INTERNET},
                    101);
        }

        GoogleSignInOptions.a_2 gsoBuilder = new GoogleSignInOptions.a_2(GoogleSignInOptions.t);
        gsoBuilder.a(getString(R.string.default_web_client_id));
        gsoBuilder.a.add(GoogleSignInOptions.p);
        GoogleSignInOptions gso = gsoBuilder.a();

        c_2.a_2 builder = new c_2.a_2(this);
        i_2 lifecycleActivity = new i_2(this);
        w.a(true, (Object) "clientId must be non-negative");
        builder.l = 0;
        builder.m = this;
        builder.k = lifecycleActivity;

        builder.a(f.g.a.b.b.a.a_2.e, gso);

        googleSignInClient = builder.a();

        callbackManager = new d_2();


    }

    public void autoLogin() {

        //----------AutoLogin-----------------
        //NORMAL
        if (prefs.isUserLogin() && prefs.getTypeLogin().equals("normal")) {
            edtemail.setText(savedEmail);
            edtpass.setText(savedPassword);
            loginNormalUser(savedEmail, savedPassword, fcmToken);
        }
        //GOOGLE
        else if (prefs.isUserLogin() && prefs.getTypeLogin().equals("google")) {
            if (savedStatus.equals("active")) {
                verifyGoogleToken(fcmToken);
            }
        }
        //FACEBOOK
        else if (prefs.isUserLogin() && prefs.getTypeLogin().equals("facebook")) {
            if (savedStatus.equals("active")) {
                verifyGoogleToken(fcmToken);
            }
        }

    }

    public void skipLogin() {
        intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void onTextSignUP() {
        intent = new Intent(this, RegistrationActivity.class);
        startActivity(intent);
    }

    public void loadFacebookProfile(f.d.a_2 token) {
        progress.show();
        f.d.k_2 request = f.d.k_2.a(token, new f.d.k_2.g_2() {
            @Override
            public void a(JSONObject object, n response) {
                progress.dismiss();
                try {
                    String firstName = object.getString("first_name");
                    String lastName = object.getString("last_name");
                    String email = object.getString("email");
                    String id = object.getString("id");
                    String image_url = "https://graph.facebook.com/" + id + "/picture?type=normal";
                    String accessToken = token.i;
                    String fbUserName = firstName + " " + lastName;


                    loginFacebookUser(fbUserName, email, id, image_url, fcmToken);

                    Log.d("FacebookSuccess", "onCompleted: " + accessToken);
                    Log.d("FacebookSuccess", "onCompleted: " + firstName);
                    Log.d("FacebookSuccess", "onCompleted: " + lastName);
                    Log.d("FacebookSuccess", "onCompleted: " + email);
                    Log.d("FacebookSuccess", "onCompleted: " + id);
                    Log.d("FacebookSuccess", "onCompleted: " + image_url);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        Bundle bundle = new Bundle();
        bundle.putString("fields", "id,first_name,email,last_name");
        request.h = bundle;
        request.c();
    }

    //----------------------------------Google Login code start-----------------------------------
    @Override
    public void a(f.g.a.b.d.b_2 connectionResult) {
        Log.e("LoginActivity", "onConnectionFailed: " + connectionResult);
    }

    public void onClickGoogle() {
        intent = ((f.g.a.b.b.a.d.d.f_2) f.g.a.b.b.a.a_2.f_3).a(googleSignInClient);
        startActivityForResult(intent, 1);
        progress.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ((d_2) callbackManager).a(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        progress.dismiss();

        if (requestCode == 1) {
            f.g.a.b.b.a.d.c_2 result = ((f.g.a.b.b.a.d.d.f_2) f.g.a.b.b.a.a_2.f_3).a(data);
            handleSignInResult(result);
        }

    }

    public void handleSignInResult(f.g.a.b.b.a.d.c_2 result) {
        if (result.e.f()) {
            GoogleSignInAccount account = result.f;
            idToken = account.g;
            googleId = account.f_3;
            Log.d(TAG, "handleResult: ");
            userName = account.i;
            userEmail = account.h;
            photoUrl = account.j.toString();

            Uri personPhoto = account.j;
            Log.d(TAG, "handleResult: image" + personPhoto);

            Log.d(TAG, "handleResult: id" + googleId);
            f.g.b.f.b_2 authCredential = new f.g.b.f.j_2(idToken, null);
            signInWithCredential(authCredential);
        }
    }

    public void signInWithCredential(f.g.b.f.b_2 authCredential) {

        auth.a(authCredential).a(new f.g.a.b.k.c_2<f.g.b.f.c_2>() {
            @Override
            public void a(f.g.a.b.k.f_2<f.g.b.f.c_2> task) {

                if (task.d()) {
                    loginGoogleUser(userName, userEmail, googleId, photoUrl, fcmToken);
                } else {
                    Toast.makeText(LoginActivity.this, "" + task.a().getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    public void loginGoogleUser(String googleName, String googleEmail, String googleId, String googlePhoto, String fcmToken) {

        ApiService api = (ApiService) f.b.b.a.a_2.a(progress, ApiService.class);
        b_2<GoogleRepsponseModel> call = api.loginWithGoogle(
                BasicAuth.buildAuthHeader(),
                googleName,
                googleEmail,
                googleId,
                googlePhoto,
                fcmToken
        );
        call.a(new GoogleLoginCallback(this, fcmToken, googleName, googleEmail, googleId, googlePhoto));

    }
    //---------------------------------Google Login code End-------------------------------------

    //---------------------------------Facebook login code start---------------------------------
    public void onClickFacebook() {

        q.a().a(LoginActivity.this, Arrays.asList("email", "public_profile"));
        q.a().a(callbackManager, new g_2() {
            @Override
            public void a(Object o) {
                u loginResult = (u) o;
                loadFacebookProfile(f.d.a_2.d());

                Log.d("Facebook", "onSuccess: " + loginResult.a().i);
                Log.d("Facebook", "onSuccess: " + loginResult.b());
                Log.d("Facebook", "onSuccess: " + loginResult.b);
                f.d.a_2 accessToken = f.d.a_2.d();
                boolean isLoggedIn = accessToken != null && !accessToken.b();
                Log.d(TAG, "onSuccess: " + isLoggedIn);
            }

            @Override
            public void a() {
                Toast.makeText(LoginActivity.this, "Cancel", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void a(FacebookException e) {
                Toast.makeText(LoginActivity.this, "" + e.toString(), Toast.LENGTH_SHORT).show();
                Log.e("Error", "onError: " + e.toString());
            }
        });
    }

    public void loginFacebookUser(String fbName, String fbEmail, String fbId, String fbPhoto, String sfcmToken) {
        ApiService api = (ApiService) f.b.b.a.a_2.a(progress, ApiService.class);
        b_2<FbResponseModel> call = api.loginWithFacebook(
                BasicAuth.buildAuthHeader(),
                fbName, fbEmail, fbId, fbPhoto, sfcmToken
        );
        call.a(new FacebookLoginCallback(this, sfcmToken, fbEmail, fbId, fbPhoto, fbName));
    }
    //----------------------------Facebook Login Code End-----------------------------------------

    //------------------------------Normal Login Code start----------------------------------------

    public void loginNormalUser(String email, String password, String fcmToken) {

        ApiService api = (ApiService) f.b.b.a.a_2.a(progress, ApiService.class);
        b_2<LoginResponseModel> call = api.loginUser(
                BasicAuth.buildAuthHeader(),
                email,
                password,
                fcmToken
        );

        call.a(new NormalLoginCallback(this, password, email, fcmToken));

    }
    //-----------------------------------Normal Login Code End------------------------------------

    public void onForgotClick() {
        tvForgot.setEnabled(false);
        intent = new Intent(this, ForgotPasswordActivity.class);
        startActivity(intent);
    }

    public void verifyGoogleToken(String token) {

        ApiService api = (ApiService) f.b.b.a.a_2.a(progress, ApiService.class);
        b_2<GoogleRepsponseModel> caller = api.checkUserLogin(
                BasicAuth.buildAuthHeader(),
                prefs.getUId(),
                token
        );
        caller.a(new GoogleVerifyCallback(this, token));
    }


    //FCM Integration
    public void subscribeToTopic() {
        f.g.b.l.a_2.a().a("metrol")
                .a(new f.g.a.b.k.c_2<Void>() {
                    @Override
                    public void a(f.g.a.b.k.f_2<Void> task) {
                        String msg = getString(R.string.subscribedTopic);
                        if (!task.d()) {
                            msg = getString(R.string.subscribedFailed);
                        }

                    }
                });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        View view = getCurrentFocus();

        if (view != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            float x = ev.getRawX() + view.getLeft() - scrcoords[0];
            float y = ev.getRawY() + view.getTop() - scrcoords[1];
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((LoginActivity.this.getWindow().getDecorView().getApplicationWindowToken()), 0);
        }
        return super.dispatchTouchEvent(ev);
    }
}
