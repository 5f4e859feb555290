/*
 * Handles the result of the password update request sent by ChangePasswordActivity. Both paths
 * first dismiss the activity's loading dialog. A reply with status true saves the password, opens
 * the login screen in forgot mode or the profile success screen otherwise, and finishes the
 * activity. A reply with status false shows the server's message, and a missing body shows the
 * error dialog. A network failure offers a retry through PasswordChangeRetryListener; any other
 * failure shows the error dialog.
 */
package com.belriza.metrol.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.belriza.metrol.models.RegistrationModel;

import app.network.RetryDialog;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasswordChangeCallback implements Callback<RegistrationModel> {
    public final ChangePasswordActivity activity;
    public final String password;

    public PasswordChangeCallback(ChangePasswordActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onResponse(Call<RegistrationModel> call, Response<RegistrationModel> response) {
        activity.loadingDialog.dismiss();
        // The body is null when the HTTP response was not successful or had no content, which is
        // sent to the error dialog below.
        final RegistrationModel stickerData = response.body();
        if (stickerData != null) {
            if (stickerData.getStatus()) {
                // The password is saved before navigating, so the stored value matches what the
                // next change-password check compares against.
                activity.session.savePassword(password);
                if (activity.isForgot) {
                    activity.startActivity(new Intent(activity.getApplicationContext(), LoginActivity.class));
                    activity.finish();
                } else {
                    activity.startActivity(new Intent(activity.getApplicationContext(), ProfileSucessActivity.class));
                    activity.finish();
                }
                Toast.makeText(activity, "successfully changed", Toast.LENGTH_SHORT).show();
            } else {
                Log.d("response", "onResponse: " + stickerData.getMessage());
                Toast.makeText(activity.getApplicationContext(), stickerData.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.errorDialog.dialog.show();
        }
    }

    @Override
    public void onFailure(Call<RegistrationModel> call, Throwable t) {
        activity.loadingDialog.dismiss();
        Log.d("response", "onResponse: " + t.getMessage());
        Toast.makeText(activity.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
        Log.d("error", "onFailure: " + t.getMessage());
        // Only IOException, a network-level failure, gets the retry dialog, since resending makes
        // sense only then.
        if (t instanceof IOException) {
            RetryDialog retryDialog = new RetryDialog(activity, new PasswordChangeRetryListener(this));
            // Any exception from showing the dialog is swallowed so the failure callback itself
            // does not throw.
            try {
                retryDialog.dialog.show();
            } catch (Exception ignored) {
            }
        } else {
            activity.errorDialog.dialog.show();
        }
    }
}
