/*
 * Handles the server's reply to the Facebook login request that LoginActivity.loginFacebookUser
 * sends. The callback keeps the profile values it was built with, so that after a network
 * IOException a RetryDialog backed by FacebookLoginRetry can send the same request again. When the
 * body's status is true, the returned user, its id and its password are saved through the
 * activity's prefs. HomeActivity then opens in a fresh task, but only when the user status is
 * "active". Every path first dismisses the activity's progress dialog, and a null body or a non-IO
 * failure shows the shared error dialog.
 */
package com.belriza.metrol.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.belriza.metrol.models.FbModel;
import com.belriza.metrol.models.FbResponseModel;

import app.network.RetryDialog;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacebookLoginCallback implements Callback<FbResponseModel> {

    /**
     * These are the request inputs, kept so that FacebookLoginRetry can rebuild the same call. The
     * constructor takes email before facebookId, while loginFacebookUser takes the name first, so
     * callers must match arguments by meaning, not by position.
     */
    public final LoginActivity loginActivity;
    public final String fcmToken;
    public final String photoUrl;
    public final String fullName;
    public final String email;
    public final String facebookId;

    public FacebookLoginCallback(LoginActivity loginActivity, String fcmToken, String email, String facebookId, String photoUrl, String fullName) {
        this.loginActivity = loginActivity;
        this.fcmToken = fcmToken;
        this.email = email;
        this.facebookId = facebookId;
        this.photoUrl = photoUrl;
        this.fullName = fullName;
    }


    @Override
    public void onResponse(Call<FbResponseModel> call, Response<FbResponseModel> response) {
        loginActivity.progress.dismiss();

        // Retrofit returns a null body for unsuccessful HTTP responses as well as for empty ones,
        // so both cases end at the error dialog in the else branch.
        FbResponseModel fbResponseModel = response.body();

        if (fbResponseModel != null) {

            if (fbResponseModel.getStatus()) {

                FbModel data = fbResponseModel.getData();
                Log.d(LoginActivity.TAG, "onResponse: " + fcmToken);
                Log.d(LoginActivity.TAG, "onResponse: " + email);
                Log.d(LoginActivity.TAG, "onResponse: " + facebookId);
                Log.d(LoginActivity.TAG, "onResponse: " + photoUrl);
                Log.d(LoginActivity.TAG, "onResponse: " + fullName);
                Log.d(LoginActivity.TAG, "onResponse: " + facebookId);

                loginActivity.prefs.saveFacebookUser(data);
                // The id arrives as a string and is parsed here; a non-numeric id throws
                // NumberFormatException after saveFacebookUser has already run.
                loginActivity.prefs.saveId(Integer.parseInt(data.getUId()));
                loginActivity.prefs.savePassword(data.getUPassword());

                // The user data is saved before this check, so an inactive account stays stored;
                // the status only decides whether navigation happens.
                if (data.getUStatus().equals("active")) {

                    Toast.makeText(loginActivity, "Login Successfully", Toast.LENGTH_SHORT).show();

                    loginActivity.intent = new Intent(loginActivity, HomeActivity.class);
                    // NEW_TASK together with CLEAR_TASK makes HomeActivity the root of a new task,
                    // so Back cannot return to the login screen; finish() also ends this activity.
                    loginActivity.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    loginActivity.startActivity(loginActivity.intent);
                    loginActivity.finish();

                } else {
                    Toast.makeText(loginActivity, "Your registration being process try to login after sometime", Toast.LENGTH_SHORT).show();
                }
            } else {
                Log.d(LoginActivity.TAG, "onResponse: " + fbResponseModel.getMessage());
                Toast.makeText(loginActivity, fbResponseModel.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else {
            loginActivity.errorDialog.dialog.show();
        }
    }

    @Override
    public void onFailure(Call<FbResponseModel> call, Throwable t) {
        loginActivity.progress.dismiss();
        // Prefixing "" turns a null message into the text "null" instead of passing null to the
        // toast.
        Toast.makeText(loginActivity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        Log.d(LoginActivity.TAG, "onFailures: " + t.getMessage());
        // Only an IOException, such as a lost connection or a timeout, offers a retry; any other
        // throwable goes to the error dialog.
        if (t instanceof IOException) {

            // The retry listener holds this callback, so a retry reuses exactly the fields stored
            // here.
            RetryDialog retry = new RetryDialog(loginActivity, new FacebookLoginRetry(this));
            try {
                retry.dialog.show();
            } catch (Exception e) {
                // Showing the dialog can fail; ignore it
            }

        } else {
            loginActivity.errorDialog.dialog.show();
        }
    }
}
