/*
 * Receives addChatMessage replies and keeps the send arguments for a retry. A success gives no
 * feedback and a false status only shows the server message. A null body or a network failure
 * opens a retry dialog that resends.
 */
package com.belriza.metrol.activity;

import android.util.Log;
import android.widget.Toast;

import com.belriza.metrol.models.StatusModel;

import app.network.RetryDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendMessageCallback implements Callback<StatusModel> {
    public final ChatActivity activity;
    public final String receiverId;
    public final String message;
    public final String type;
    public final String postId;

    public SendMessageCallback(ChatActivity activity, String receiverId, String message, String type, String postId) {
        this.activity = activity;
        this.receiverId = receiverId;
        this.message = message;
        this.type = type;
        this.postId = postId;
    }

    @Override
    public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
        StatusModel statusModel = response.body();
        if (statusModel == null) {
            onFailure(call, new Exception(response.message()));
        } else if (!statusModel.getStatus()) {
            // A refused send gets only a toast, with no retry offered.
            Toast.makeText(activity.getApplicationContext(), statusModel.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<StatusModel> call, Throwable t) {
        activity.loadingDialog.dismiss();
        Log.d(activity.TAG, "onFailure: " + t.getMessage());

        RetryDialog retryDialog = new RetryDialog(activity, new SendMessageRetryListener(this));
        try {
            retryDialog.dialog.show();
        } catch (Exception e) {
        }
    }
}
