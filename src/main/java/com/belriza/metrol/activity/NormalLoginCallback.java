/*
 * Handles the reply to loginNormalUser. When the status is true and the first data record is
 * "active", it replaces that record's password, email and FCM token with the values that were
 * sent. It then writes the profile into the main prefs with type "normal", and stores the email in
 * the session prefs, plus the password if the save checkbox is ticked. After that it opens
 * HomeActivity in a new task. Other outcomes keep the user on the login screen with a toast, the
 * error dialog, or, for an IOException, a NormalLoginRetry dialog.
 */
package com.belriza.metrol.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.belriza.metrol.models.LoginModel;
import com.belriza.metrol.models.LoginResponseModel;

import app.network.RetryDialog;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NormalLoginCallback implements Callback<LoginResponseModel> {

    public final LoginActivity loginActivity;
    public final String password;
    public final String email;
    public final String fcmToken;

    public NormalLoginCallback(LoginActivity loginActivity, String password, String email, String fcmToken) {
        this.loginActivity = loginActivity;
        this.password = password;
        this.email = email;
        this.fcmToken = fcmToken;
    }


    @Override
    public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
        loginActivity.progress.dismiss();

        LoginResponseModel loginResponseModel = response.body();

        if (loginResponseModel != null){

            if (loginResponseModel.getStatus()) {

                // Only the first element of the data list is read, and it is taken as the user; an
                // empty list throws IndexOutOfBoundsException here.
                if (loginResponseModel.getData().get(0).getUStatus().equals("active")) {


                    LoginModel obj = loginResponseModel.getData().get(0);

                    // The values the user sent replace the server's values, so the prefs hold
                    // exactly the credentials that autoLogin later sends again.
                    obj.setUPassword(password);
                    obj.setUEmail(email);
                    obj.setUFcmToken(fcmToken);

                    Log.d(LoginActivity.TAG, "onResponse: " + fcmToken);

                    //saving the data in shared prefs
                    loginActivity.prefs.prefsEditor.putString("u_id", obj.getUId());
                    loginActivity.prefs.prefsEditor.putString("u_username", obj.getUUsername());
                    loginActivity.prefs.prefsEditor.putString("u_email", obj.getUEmail());
                    loginActivity.prefs.prefsEditor.putString("u_phone", obj.getUPhone());
                    loginActivity.prefs.prefsEditor.putString("u_password", obj.getUPassword());
                    loginActivity.prefs.prefsEditor.putString("u_img", obj.getUAvatar());
                    loginActivity.prefs.prefsEditor.putString("u_gender", obj.getUGender());
                    loginActivity.prefs.prefsEditor.putString("u_city", obj.getUCity());
                    loginActivity.prefs.prefsEditor.putString("u_age", obj.getUAge());
                    loginActivity.prefs.prefsEditor.putString("u_status", obj.getUStatus());
                    // These two keys mark a "normal" session; autoLogin's "normal" branch compares
                    // against the same literal.
                    loginActivity.prefs.prefsEditor.putBoolean("is_user_login", true);
                    loginActivity.prefs.prefsEditor.putString("type_login", "normal");
                    // commit writes synchronously, so the profile is stored before this activity
                    // finishes.
                    loginActivity.prefs.prefsEditor.commit();
                    // The id is parsed from its string form; a non-numeric id throws
                    // NumberFormatException after the profile has already been committed.
                    loginActivity.prefs.saveId(Integer.parseInt(obj.getUId()));

                    // The email is always kept in the session prefs, where initAll reads it as
                    // savedEmail; the password is kept there only when the checkbox is ticked.
                    loginActivity.prefs.sessionEditor.putString("email", obj.getUEmail());
                    loginActivity.prefs.sessionEditor.commit();

                    if (loginActivity.chSave.isChecked()) {
                        loginActivity.prefs.sessionEditor.putString("password", obj.getUPassword());
                        loginActivity.prefs.sessionEditor.putBoolean("is_checked_save_pass", true);
                        loginActivity.prefs.sessionEditor.commit();
                    } else {
                        // Removing "password" makes initAll fall back to the main prefs'
                        // "u_password" on the next launch.
                        loginActivity.prefs.sessionEditor.remove("password");
                        loginActivity.prefs.sessionEditor.putBoolean("is_checked_save_pass", false);
                        loginActivity.prefs.sessionEditor.commit();
                    }

                    loginActivity.intent = new Intent(loginActivity, HomeActivity.class);
                    loginActivity.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    loginActivity.startActivity(loginActivity.intent);
                    loginActivity.finish();

                } else {
                    Toast.makeText(loginActivity, "Could not access", Toast.LENGTH_SHORT).show();
                }

            } else {
                // The application context is used for this toast, and the server's message is
                // shown unchanged.
                Toast.makeText(loginActivity.getApplicationContext(), loginResponseModel.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else {
            loginActivity.errorDialog.dialog.show();
        }
    }

    @Override
    public void onFailure(Call<LoginResponseModel> call, Throwable t) {
        loginActivity.progress.dismiss();
        // An IOException offers a retry with the stored email, password and token; any other
        // throwable shows the error dialog.
        if (t instanceof IOException) {

            RetryDialog retry = new RetryDialog(loginActivity, new NormalLoginRetry(this));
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
