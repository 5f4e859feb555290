/*
 * Handles the reply to a password reset request for ForgotPasswordActivity, using that activity's
 * progress and error dialogs. Every reply first dismisses the progress dialog. Network failures
 * offer a retry through PasswordResetRetryListener, and other failures and empty bodies show the
 * error dialog.
 */
package com.belriza.metrol.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.belriza.metrol.models.ForgotModel;
import com.belriza.metrol.models.ForgotResponseModel;

import app.network.RetryDialog;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotResponseCallback implements Callback<ForgotResponseModel> {
    /**
     * Public so PasswordResetRetryListener can reach the activity and the email to send again.
     */
    public final ForgotPasswordActivity activity;
    public final String email;

    public ForgotResponseCallback(ForgotPasswordActivity activity, String email) {
        this.activity = activity;
        this.email = email;

    }

    @Override
    public void onFailure(Call<ForgotResponseModel> call, Throwable t) {
        Log.d("Forgot", "onFailure: " + t.getMessage());
        activity.progressDialog.dismiss();
        if (t instanceof IOException) {
            RetryDialog retryDialog = new RetryDialog(activity, new PasswordResetRetryListener(this));

            try {
                retryDialog.dialog.show();
            } catch (Exception e) {
                // Ignore
            }
        } else {
            activity.errorDialog.dialog.show();
        }
    }

    @Override
    public void onResponse(Call<ForgotResponseModel> call, Response<ForgotResponseModel> response) {
        activity.progressDialog.dismiss();
        // Retrofit gives a null body for unsuccessful HTTP codes, so those land on the error
        // dialog.
        if (response.body() != null) {
            ForgotResponseModel body = response.body();
            // A false status shows the server's message and keeps the screen open. On success, an
            // "active" account goes to OtpScreenActivity with the OTP and account data, and any
            // other status returns to the login screen. Both paths finish this screen.
            if (body.getStatus()) {
                ForgotModel forgot = body.getData();
                if (forgot.getUStatus().equals("active")) {

                    Intent intent = new Intent(activity, OtpScreenActivity.class);

                    intent.putExtra("otp", body.getOtp());
                    intent.putExtra("forgot_data", forgot);

                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    Toast.makeText(activity, "User is Temporary InActive", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }


            } else {
                Toast.makeText(activity.getApplicationContext(), body.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.errorDialog.dialog.show();
        }
    }


}
