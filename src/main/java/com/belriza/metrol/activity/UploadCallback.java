/*
 * Handles the post upload started by AddExploreActivity.uploadPost. A body with a true status
 * shows a success toast, sets RESULT_OK and goes back, and a false status shows the server message
 * as a toast. A missing body or a non-network failure shows the error dialog. A network
 * IOException shows a retry dialog through UploadRetryListener, which reuses the stored
 * description.
 */
package com.belriza.metrol.activity;

import android.app.Activity;
import android.widget.Toast;

import app.network.RetryDialog;

import com.belriza.metrol.models.StatusModel;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadCallback implements Callback<StatusModel> {
    public final AddExploreActivity owner;
    public final String description;

    public UploadCallback(AddExploreActivity owner, String description) {
        this.owner = owner;
        this.description = description;
    }

    @Override
    public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
        owner.progressDialog.dismiss();
        StatusModel responseModel = response.body();
        if (responseModel != null) {
            if (responseModel.getStatus()) {
                Toast.makeText(owner, "Post Added Successfully.", Toast.LENGTH_SHORT).show();
                // The result is set before going back, so the caller sees RESULT_OK when this
                // activity finishes.
                owner.setResult(Activity.RESULT_OK);
                owner.onBackPressed();
            } else {
                Toast.makeText(owner, responseModel.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            owner.errorDialog.dialog.show();
        }
    }

    @Override
    public void onFailure(Call<StatusModel> call, Throwable t) {
        owner.progressDialog.dismiss();
        if (owner == null) return;
        if (t instanceof IOException) {
            RetryDialog retryDialog = new RetryDialog(owner, new UploadRetryListener(this));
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
