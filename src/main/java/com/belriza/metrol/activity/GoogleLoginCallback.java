/*
 * Handles the server's reply to loginGoogleUser, the backend step that runs after Firebase has
 * accepted the Google credential. It keeps the request's values so that GoogleLoginRetry can send
 * them again after a network IOException. When the status is true, it stores the returned user
 * with login type "google" and moves to HomeActivity only when the status is "active". A false
 * status shows the server's message, and a null body or a non-IO failure shows the activity's
 * error dialog.
 */
package com.belriza.metrol.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.belriza.metrol.models.GoogleModel;
import com.belriza.metrol.models.GoogleRepsponseModel;

import app.network.RetryDialog;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoogleLoginCallback implements Callback<GoogleRepsponseModel> {

    public final LoginActivity loginActivity;
    public final String fcmToken;
    public final String photoUrl;
    public final String userName;
    public final String userEmail;
    public final String googleId;

    /**
     * The arguments come in the order name, email, id, photo, which matches loginGoogleUser, so
     * GoogleLoginRetry can pass the fields straight back.
     */
    public GoogleLoginCallback(LoginActivity loginActivity, String fcmToken, String userName, String userEmail, String googleId, String photoUrl) {
        this.loginActivity = loginActivity;
        this.fcmToken = fcmToken;
        this.userName = userName;
        this.userEmail = userEmail;
        this.googleId = googleId;
        this.photoUrl = photoUrl;
    }


    @Override
    public void onResponse(Call<GoogleRepsponseModel> call, Response<GoogleRepsponseModel> response) {

        loginActivity.progress.dismiss();

        GoogleRepsponseModel googleRepsponseModel = response.body();

        if (googleRepsponseModel != null) {

            if (googleRepsponseModel.getStatus()) {

                GoogleModel data = googleRepsponseModel.getData();
                Log.d(LoginActivity.TAG, "onResponse: " + fcmToken);

                // The literal "google" is passed as the login type; autoLogin compares
                // getTypeLogin() against the same literal on later launches.
                loginActivity.prefs.saveGoogleUser(data, "google");

                // The data has already been saved by this point, so an inactive account stays
                // stored while the user remains on the login screen.
                if (data.getUStatus().equals("active")) {

                    Toast.makeText(loginActivity, "Login Successfully", Toast.LENGTH_SHORT).show();

                    loginActivity.intent = new Intent(loginActivity, HomeActivity.class);
                    loginActivity.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    loginActivity.startActivity(loginActivity.intent);
                    loginActivity.finish();

                } else {
                    Toast.makeText(loginActivity, "Your registration being process try to login after sometime", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(loginActivity, googleRepsponseModel.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else {
            loginActivity.errorDialog.dialog.show();
        }
    }

    @Override
    public void onFailure(Call<GoogleRepsponseModel> call, Throwable t) {
        loginActivity.progress.dismiss();

        // Unlike the Facebook callback, no toast shows the failure message here; only the log
        // records it.
        Log.d(LoginActivity.TAG, "onFailure: " + t.getMessage());
        if (t instanceof IOException) {

            RetryDialog retry = new RetryDialog(loginActivity, new GoogleLoginRetry(this));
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
