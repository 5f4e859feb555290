/*
 * Receives the result of a profile update request and turns it into feedback on
 * UpdateProfileActivity, dismissing its progress dialog first in both outcomes. It also keeps the
 * exact values that were sent, so a network failure can offer a retry that resends them through
 * ProfileUploadRetryListener.
 */
package com.belriza.metrol.activity;

import android.app.Activity;
import android.widget.Toast;

import com.belriza.metrol.models.RegistrationModel;

import app.network.RetryDialog;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationCallback implements Callback<RegistrationModel> {
    public final UpdateProfileActivity activity;
    /**
     * Read back by ProfileUploadRetryListener to resend the same upload.
     */
    public final String username, email, phone, age, city, gender, google, facebook, status;

    public RegistrationCallback(UpdateProfileActivity activity, String username, String email, String phone, String age, String city, String gender, String google, String facebook, String status) {
        this.activity = activity;
        this.username = username;
        this.email = email;
        this.phone = phone;
        this.age = age;
        this.city = city;
        this.gender = gender;
        this.google = google;
        this.facebook = facebook;
        this.status = status;
    }


    @Override
    public void onResponse(Call<RegistrationModel> call, Response<RegistrationModel> response) {
        activity.progressDialog.dismiss();
        RegistrationModel registrationModel = response.body();
        // Retrofit gives a null body for a non-2xx response, so that case falls to the error
        // dialog.
        if (registrationModel != null) {
            if (registrationModel.getStatus()) {
                Toast.makeText(activity, "Successfully Update", Toast.LENGTH_SHORT).show();
                // RESULT_OK tells the screen that opened this one that the profile changed, and
                // the activity then closes through back.
                activity.setResult(Activity.RESULT_OK);

                activity.onBackPressed();
            } else {
                Toast.makeText(activity.getApplicationContext(), "Your Profile is up to date", Toast.LENGTH_SHORT).show();

            }


        } else {
            activity.errorDialog.dialog.show();


        }

    }

    @Override
    public void onFailure(Call<RegistrationModel> call, Throwable t) {
        activity.progressDialog.dismiss();
        // IOException marks a network-level failure, which is offered a retry; any other throwable
        // shows the error dialog.
        if (t instanceof IOException) {
            RetryDialog retryDialog = new RetryDialog(activity, new ProfileUploadRetryListener(this));
            try {
                retryDialog.dialog.show();
            } catch (Exception ignored) {

            }
        } else {
            activity.errorDialog.dialog.show();
        }

    }


}
