/*
 * Login screen that offers email and password, Google and Facebook sign-in, and automatic re-login
 * from values saved in UserPrefs. onCreate calls initAll, which reads the prefs and builds the
 * progress dialog before autoLogin may start a request. Each login method enqueues a Retrofit call
 * whose callback class handles the reply through this activity's public fields. When a network
 * failure occurs, the matching Retry class calls the same method here again. Google sign-in goes
 * through the sign-in intent and a Firebase credential before the backend call, and Facebook goes
 * through LoginManager and a Graph "me" request.
 */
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

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jaeger.library.StatusBarUtil;
import com.belriza.metrol.R;
import com.belriza.metrol.models.FbResponseModel;
import com.belriza.metrol.models.GoogleRepsponseModel;
import com.belriza.metrol.models.LoginResponseModel;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.network.ApiService;
import app.network.BasicAuth;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;
import app.prefs.UserPrefs;

import java.util.Arrays;

import retrofit2.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * Used as the log tag by this activity and by every callback class in the package.
     */
    public static final String TAG = LoginActivity.class.getSimpleName();
    public EditText edtemail, edtpass;
    public CheckBox chSave;
    public Button btnlogin, btngoogle, btnfacebook;
    /**
     * A single Intent field is reused for every navigation, including the navigations the callback
     * classes start.
     */
    public Intent intent;
    /**
     * Shown by the Google and Facebook flows and passed to RetrofitProvider.createService; every
     * callback dismisses it when a reply or failure arrives.
     */
    public ProgressDialog progress;
    public TextView tvsignup, tvForgot;
    public UserPrefs prefs;

    /**
     * fcmToken is read once in initAll and sent with every login request. The saved values come
     * from prefs and feed autoLogin and the remember-me prefill.
     */
    public String fcmToken, savedEmail, savedPassword, savedStatus;

    public ErrorDialog errorDialog;


    public GoogleApiClient googleSignInClient;
    /**
     * These hold the Google account's values between handleSignInResult and the asynchronous
     * Firebase completion in signInWithCredential, which reads them back.
     */
    public String googleId, idToken, userName, userEmail;
    public String photoUrl;
    public CallbackManager callbackManager;
    public FirebaseAuth auth;
    public FirebaseAuth.AuthStateListener authListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.gradiant), 112);

        ButterKnife.bind(this);

        initAll();
    }

    public void onClickLogin() {

        String email, password;
        email = edtemail.getText().toString();
        password = edtpass.getText().toString();


        if (TextUtils.isEmpty(email)) {
            Snackbar.make(edtemail, "Enter Email Address", Snackbar.LENGTH_SHORT).show();
        } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Snackbar.make(edtemail, "Enter Valid Email Address", Snackbar.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(password) && password.length() < 6) {
            Snackbar.make(edtemail, "Enter Password", Snackbar.LENGTH_SHORT).show();
        } else {
            loginNormalUser(email, password, fcmToken);
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // Turns the forgot link back on after onForgotClick disabled it, so it can be tapped again
        // after returning from that screen.
        tvForgot.setEnabled(true);

        // authListener is always set by initAll, which runs in onCreate, so every start signs out
        // any Firebase session before the listener is attached. The listener therefore first
        // reports a logged-out state.
        if (authListener != null) {
            FirebaseAuth.getInstance().signOut();
        }
        auth.addAuthStateListener(authListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Matches the addAuthStateListener in onStart, so the listener is not left registered
        // while the activity is stopped.
        if (authListener != null) {
            auth.removeAuthStateListener(authListener);
        }
    }

    /**
     * The order matters here: prefs, progress and the saved credentials must exist before
     * autoLogin, because autoLogin may prefill the fields and start a network call that uses them
     * at once.
     */
    public void initAll() {
        Log.d(TAG, "initAll: " + FirebaseInstanceId.getInstance().getToken());
        // Create channel to show notifications.
        String channelId = "my_channel_01";
        String channelName = "metrol";
        // Notification channels exist only from API 26 onward; on older versions this block is
        // skipped.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW));
        }

        auth = FirebaseAuth.getInstance();

        // The listener only logs the Firebase user's id, provider, name and email, or a logged-out
        // line; it does not drive navigation.
        authListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth) {

                FirebaseUser user = firebaseAuth.getCurrentUser();

                String id, type, name, email;
                if (user != null) {
                    id = user.getUid();
                    type = user.getProviderId();
                    name = user.getDisplayName();
                    email = user.getEmail();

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
        fcmToken = FirebaseInstanceId.getInstance().getToken();

        savedEmail = prefs.sessionPrefs.getString("email", "");
        // The saved password comes from the session prefs' "password" and falls back to the main
        // prefs' "u_password". For example, after a login with the checkbox unticked,
        // NormalLoginCallback removes the session "password" but stores "u_password", so this line
        // returns the u_password value.
        savedPassword = prefs.sessionPrefs.getString("password", prefs.prefs.getString("u_password", ""));
        savedStatus = prefs.prefs.getString("u_status", "");

        Log.w(TAG, "initAll: " + savedEmail);

        autoLogin();

        errorDialog = new ErrorDialog(this, new ErrorDialog.ErrorListener() {
            @Override
            public void onClose() {

            }
        });

        //----------------AutoLogin End-----------------

        boolean isCheckedSave;
        // NormalLoginCallback writes this flag from the checkbox state at login; when it is true,
        // the email, the password and the checkbox are restored.
        isCheckedSave = prefs.sessionPrefs.getBoolean("is_checked_save_pass", false);

        if (isCheckedSave) {

            edtemail.setText(savedEmail);
            edtpass.setText(savedPassword);
            chSave.setChecked(true);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.INTERNET},
                    101);
        }

        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        gsoBuilder.requestIdToken(getString(R.string.default_web_client_id));
        gsoBuilder.requestEmail();
        GoogleSignInOptions gso = gsoBuilder.build();

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        // enableAutoManage ties the GoogleApiClient connection to this activity's lifecycle and
        // sends connection failures to onConnectionFailed.
        builder.enableAutoManage(this, this);

        builder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);

        googleSignInClient = builder.build();

        // This must exist before onClickFacebook registers with it and before onActivityResult
        // forwards results to it.
        callbackManager = CallbackManager.Factory.create();


    }

    /**
     * The saved login type picks the path. "normal" logs in again with the saved email and
     * password. "google" and "facebook" both go through verifyGoogleToken, but only when the saved
     * status is "active". Any other type, or no saved login, leaves the screen for manual entry.
     */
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

    /**
     * Opens HomeActivity as the root of a new task without any login and finishes this screen.
     */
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

    /**
     * Asks the Graph "me" endpoint for the id, first and last name, and email only. The callback
     * joins the two names, builds a picture URL from the id, and passes these to
     * loginFacebookUser. If any of the four fields is missing from the response, getString throws
     * JSONException and the login stops with only a stack trace.
     */
    public void loadFacebookProfile(AccessToken token) {
        progress.show();
        GraphRequest request = GraphRequest.newMeRequest(token, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                progress.dismiss();
                try {
                    String firstName = object.getString("first_name");
                    String lastName = object.getString("last_name");
                    String email = object.getString("email");
                    String id = object.getString("id");
                    // The profile picture address is derived from the Facebook id rather than
                    // taken from the response.
                    String image_url = "https://graph.facebook.com/" + id + "/picture?type=normal";
                    String accessToken = token.getToken();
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

        // The "fields" parameter must be set before executeAsync; it limits the response to the
        // four keys read in onCompleted.
        Bundle bundle = new Bundle();
        bundle.putString("fields", "id,first_name,email,last_name");
        request.setParameters(bundle);
        request.executeAsync();
    }

    //----------------------------------Google Login code start-----------------------------------
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e("LoginActivity", "onConnectionFailed: " + connectionResult);
    }

    public void onClickGoogle() {
        // Request code 1 is the code onActivityResult checks to recognise the Google result; the
        // progress dialog stays up until that result returns.
        intent = Auth.GoogleSignInApi.getSignInIntent(googleSignInClient);
        startActivityForResult(intent, 1);
        progress.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to the Facebook CallbackManager first, which is how the
        // Facebook login result reaches the callback registered in onClickFacebook. Google results
        // are then picked out by request code 1.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        progress.dismiss();

        if (requestCode == 1) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }

    }

    public void handleSignInResult(GoogleSignInResult result) {
        // An unsuccessful sign-in does nothing beyond the progress dismissal that onActivityResult
        // already did. On success, the account values go into fields because the Firebase
        // completion reads them later.
        if (result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            idToken = account.getIdToken();
            googleId = account.getId();
            Log.d(TAG, "handleResult: ");
            userName = account.getDisplayName();
            userEmail = account.getEmail();
            photoUrl = account.getPhotoUrl().toString();

            Uri personPhoto = account.getPhotoUrl();
            Log.d(TAG, "handleResult: image" + personPhoto);

            Log.d(TAG, "handleResult: id" + googleId);
            // Only the ID token is passed; the access token argument is null, which Firebase
            // accepts for Google credentials.
            AuthCredential authCredential = GoogleAuthProvider.getCredential(idToken, null);
            signInWithCredential(authCredential);
        }
    }

    public void signInWithCredential(AuthCredential authCredential) {

        auth.signInWithCredential(authCredential).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {

                // The backend login runs only after Firebase accepts the credential, using the
                // fields that handleSignInResult set.
                if (task.isSuccessful()) {
                    loginGoogleUser(userName, userEmail, googleId, photoUrl, fcmToken);
                } else {
                    Toast.makeText(LoginActivity.this, "" + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    public void loginGoogleUser(String googleName, String googleEmail, String googleId, String googlePhoto, String fcmToken) {

        // Sends the Google profile and the FCM token with a basic auth header; GoogleLoginRetry
        // calls this method again with the same values after a network failure.
        ApiService api = RetrofitProvider.createService(progress, ApiService.class);
        Call<GoogleRepsponseModel> call = api.loginWithGoogle(
                BasicAuth.buildAuthHeader(),
                googleName,
                googleEmail,
                googleId,
                googlePhoto,
                fcmToken
        );
        call.enqueue(new GoogleLoginCallback(this, fcmToken, googleName, googleEmail, googleId, googlePhoto));

    }
    //---------------------------------Google Login code End-------------------------------------

    //---------------------------------Facebook login code start---------------------------------
    public void onClickFacebook() {

        // The login is started before the callback is registered. This still works because the
        // result only arrives later, when onActivityResult passes it to callbackManager.
        LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this, Arrays.asList("email", "public_profile"));
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback() {
            @Override
            public void onSuccess(Object o) {
                // The callback is raw, so the result arrives as an Object and is cast to
                // LoginResult.
                LoginResult loginResult = (LoginResult) o;
                // The profile is loaded with the SDK's current access token, which is already set
                // when onSuccess runs.
                loadFacebookProfile(AccessToken.getCurrentAccessToken());

                Log.d("Facebook", "onSuccess: " + loginResult.getAccessToken().getToken());
                Log.d("Facebook", "onSuccess: " + loginResult.getRecentlyGrantedPermissions());
                Log.d("Facebook", "onSuccess: " + loginResult.getRecentlyGrantedPermissions());
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
                Log.d(TAG, "onSuccess: " + isLoggedIn);
            }

            @Override
            public void onCancel() {
                Toast.makeText(LoginActivity.this, "Cancel", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(FacebookException e) {
                Toast.makeText(LoginActivity.this, "" + e.toString(), Toast.LENGTH_SHORT).show();
                Log.e("Error", "onError: " + e.toString());
            }
        });
    }

    public void loginFacebookUser(String fbName, String fbEmail, String fbId, String fbPhoto, String fcmToken) {
        // Argument order is name, email, id, photo, token; FacebookLoginCallback takes these in a
        // different order, so each value is mapped to it explicitly.
        ApiService api = RetrofitProvider.createService(progress, ApiService.class);
        Call<FbResponseModel> call = api.loginWithFacebook(
                BasicAuth.buildAuthHeader(),
                fbName, fbEmail, fbId, fbPhoto, fcmToken
        );
        call.enqueue(new FacebookLoginCallback(this, fcmToken, fbEmail, fbId, fbPhoto, fbName));
    }
    //----------------------------Facebook Login Code End-----------------------------------------

    //------------------------------Normal Login Code start----------------------------------------

    public void loginNormalUser(String email, String password, String fcmToken) {

        // Sends the email, password and FCM token; the same path serves manual login, autoLogin's
        // "normal" branch and NormalLoginRetry.
        ApiService api = RetrofitProvider.createService(progress, ApiService.class);
        Call<LoginResponseModel> call = api.loginUser(
                BasicAuth.buildAuthHeader(),
                email,
                password,
                fcmToken
        );

        call.enqueue(new NormalLoginCallback(this, password, email, fcmToken));

    }
    //-----------------------------------Normal Login Code End------------------------------------

    public void onForgotClick() {
        // Disabling the link stops a second tap from opening another copy of the screen; onStart
        // turns it back on.
        tvForgot.setEnabled(false);
        intent = new Intent(this, ForgotPasswordActivity.class);
        startActivity(intent);
    }

    public void verifyGoogleToken(String token) {

        // Sends the user id stored in prefs with the given token to checkUserLogin; both Google
        // and Facebook saved sessions come through here.
        ApiService api = RetrofitProvider.createService(progress, ApiService.class);
        Call<GoogleRepsponseModel> caller = api.checkUserLogin(
                BasicAuth.buildAuthHeader(),
                prefs.getUId(),
                token
        );
        caller.enqueue(new GoogleVerifyCallback(this, token));
    }


    //FCM Integration
    public void subscribeToTopic() {
        // Subscribes the device to the "metrol" topic; the completion listener is empty, so a
        // failed subscription goes unnoticed.
        FirebaseMessaging.getInstance().subscribeToTopic("metrol")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {

                    }
                });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        View view = getCurrentFocus();

        // Hides the keyboard when a touch up or move lands outside the focused EditText; WebView
        // inputs are excluded. The x and y values convert raw screen coordinates into the view's
        // parent coordinates. For example, a view at left 40 in its parent that appears at screen
        // x 100, touched at raw x 90, gives 90 + 40 - 100 = 30, which is less than 40, so the
        // touch counts as outside.
        if (view != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            float x = ev.getRawX() + view.getLeft() - scrcoords[0];
            float y = ev.getRawY() + view.getTop() - scrcoords[1];
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((LoginActivity.this.getWindow().getDecorView().getApplicationWindowToken()), 0);
        }
        // The event is always passed on, so hiding the keyboard never consumes a touch.
        return super.dispatchTouchEvent(ev);
    }
}
