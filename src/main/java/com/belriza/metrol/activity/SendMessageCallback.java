package com.belriza.metrol.activity;

import android.util.Log;
import android.widget.Toast;

import com.belriza.metrol.models.StatusModel;

import app.network.RetryDialog;

import l.b_2;
import l.d_2;
import l.w;

public class SendMessageCallback implements d_2<StatusModel> {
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
    public void a(b_2<StatusModel> call, w<StatusModel> response) {
        StatusModel statusModel = response.b;
        // The server's message is shown only when the status is false.
        if (!statusModel.getStatus()) {
            Toast.makeText(activity.getApplicationContext(), statusModel.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void a(b_2<StatusModel> call, Throwable t) {
        activity.loadingDialog.dismiss();
        Log.d(activity.TAG, "onFailure: " + t.getMessage());

        RetryDialog retryDialog = new RetryDialog(activity, new RetrySendListener(this));
        try {
            retryDialog.dialog.show();
        } catch (Exception e) {
        }
    }
}
