/*
 * Handles the server's answer to posting one comment. On success it builds the new comment locally
 * from the stored session data instead of reloading. It then inserts the comment into
 * CommentsActivity's list and raises commentCount, which onBackPressed returns to the caller. A
 * rejected post shows the server's message. A missing body or a non-network failure shows the
 * activity's errorDialog, while network failures offer a retry through PostCommentRetryListener.
 */
package com.belriza.metrol.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.belriza.metrol.models.CommentsModel;
import com.belriza.metrol.models.StatusModel;

import app.network.RetryDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostCommentCallback implements Callback<StatusModel> {
    public final CommentsActivity commentsActivity;
    public final String comment;
    public final String postId;

    public PostCommentCallback(CommentsActivity commentsActivity, String comment, String postId) {
        this.commentsActivity = commentsActivity;
        this.comment = comment;
        this.postId = postId;
    }

    @Override
    public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {

        StatusModel statusModel = response.body();
        if (statusModel != null) {
            if (statusModel.getStatus()) {
                commentsActivity.relativeLayout.setVisibility(View.GONE);
                commentsActivity.recyclerView.setVisibility(View.VISIBLE);
                final CommentsModel newcomment = new CommentsModel();
                newcomment.setPCommentText(comment);
                newcomment.setUId(commentsActivity.userSession.getUId());
                newcomment.setPUId(commentsActivity.userSession.getUId());
                newcomment.setUUsername(commentsActivity.userSession.getUUsername());
                newcomment.setUAvatar(commentsActivity.userSession.getUImg());
                // The timestamp is the device's current local time in yyyy-MM-dd HH:mm:ss form,
                // not a time sent by the server.
                newcomment.setPDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()));
                // Index 0 sits at the bottom of the reversed list, next to the input, and
                // scrolling to 0 brings it into view.
                commentsActivity.comments.add(0, newcomment);
                commentsActivity.commentsAdapter.notifyItemRangeInserted(0, 1);
                commentsActivity.commentCount++;
                commentsActivity.recyclerView.scrollToPosition(0);
                Toast.makeText(commentsActivity, "Commented", Toast.LENGTH_SHORT).show();
            }
            else {
                Log.d("Comment Response", "onResponse: " + statusModel.getMessage());
                Toast.makeText(commentsActivity, statusModel.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        else {
            commentsActivity.errorDialog.dialog.show();
        }
    }

    @Override
    public void onFailure(Call<StatusModel> call, Throwable t) {

        // Retrofit reports connection problems as IOException, so only those get a retry; other
        // throwables, such as body conversion errors, go to the error dialog.
        if (t instanceof IOException){
            RetryDialog retryDialog = new RetryDialog(commentsActivity, new PostCommentRetryListener(this));
            try {
                retryDialog.dialog.show();
            } catch (Exception e) {
                // a failure to show the dialog is ignored
            }
        }
        else {
            commentsActivity.errorDialog.dialog.show();
        }
    }
}
