/*
 * Handles the profile request started by AddPostActivity.fetchProfile and drives that activity's
 * dialogs from the outcome. A body with a true status but a null or empty CEP list shows the
 * no-CEP dialog. A false status shows the server message as a toast, and a missing body shows the
 * error dialog. A network IOException offers a retry through ProfileRetryListener, which reuses
 * the stored user id, and any other failure shows the error dialog.
 */
package com.belriza.metrol.activity;

import android.util.Log;
import android.widget.Toast;

import app.network.RetryDialog;

import com.belriza.metrol.models.ProfileResponseModel;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileCallback implements Callback<ProfileResponseModel> {
    public final AddPostActivity owner;
    public final String userId;

    public ProfileCallback(AddPostActivity owner, String userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void onResponse(Call<ProfileResponseModel> call, Response<ProfileResponseModel> response) {
        // Dismissed first on every response, which pairs with the show in fetchProfile.
        owner.progressDialog.dismiss();
        ProfileResponseModel responseModel = response.body();
        if (responseModel != null) {
            if (responseModel.getStatus()) {
                Log.d("ProfileUpdate", "onResponse: " + responseModel.getStatus());
                if (responseModel.getData().getCep() == null || responseModel.getData().getCep().size() == 0) {
                    owner.createNoCepDialog().show();
                }
            } else {
                Toast.makeText(owner, responseModel.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            owner.errorDialog.dialog.show();
        }
    }

    @Override
    public void onFailure(Call<ProfileResponseModel> call, Throwable t) {
        owner.progressDialog.dismiss();
        if (t instanceof IOException) {
            RetryDialog retryDialog = new RetryDialog(owner, new ProfileRetryListener(this));
            // Any exception thrown while showing the retry dialog is ignored.
            try {
                retryDialog.dialog.show();
            } catch (Exception e) {
            }
        } else {
            owner.errorDialog.dialog.show();
        }
    }
}
