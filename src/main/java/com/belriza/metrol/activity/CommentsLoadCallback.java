/*
 * Handles the reply to one page request for a post's comments. It appends the results to
 * CommentsActivity's list and switches between the list and the empty-state layout. A missing body
 * is treated like a network failure. Any failure shows a retry dialog, which through
 * CommentsLoadRetryListener either asks for the same page again or closes the activity.
 */
package com.belriza.metrol.activity;

import android.view.View;

import com.belriza.metrol.models.CommentsResponseModel;

import app.network.RetryDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentsLoadCallback implements Callback<CommentsResponseModel> {
    public final CommentsActivity commentsActivity;
    public final String postId;
    public final int page;

    public CommentsLoadCallback(CommentsActivity commentsActivity, String postId, int page) {
        this.commentsActivity = commentsActivity;
        this.postId = postId;
        this.page = page;
    }

    @Override
    public void onResponse(Call<CommentsResponseModel> call, Response<CommentsResponseModel> response) {
        // The refresh spinner is stopped first on every path, including failures routed to
        // onFailure.
        commentsActivity.swipeRefrefreshLayout.setRefreshing(false);
        CommentsResponseModel responseModel = response.body();
        if (responseModel == null) {
            // Retrofit gives a null body for non-2xx replies, so these end in the retry dialog
            // carrying the HTTP message.
            onFailure(call, new Exception(response.message()));
            return;
        }

        if (responseModel.getStatus() != null && responseModel.getStatus()) {
            final int curSize = commentsActivity.comments.size();
            if (responseModel.getData().size() > 0) {
                commentsActivity.relativeLayout.setVisibility(View.GONE);
                commentsActivity.recyclerView.setVisibility(View.VISIBLE);
                commentsActivity.comments.addAll(responseModel.getData());
                // Rows are announced from the old size: with 10 comments and 5 new ones, positions
                // 10 to 14 are inserted.
                commentsActivity.commentsAdapter.notifyItemRangeInserted(curSize, responseModel.getData().size());
                commentsActivity.recyclerView.scrollToPosition(0);
            }
            else {
                // An empty page is taken as the end of the comments, so the adapter's loading
                // footer is turned off; a false or null status does the same below.
                commentsActivity.commentsAdapter.showLoadingFooter = false;
                commentsActivity.commentsAdapter.notifyDataSetChanged();
            }
        }
        else {
            commentsActivity.commentsAdapter.showLoadingFooter = false;
            commentsActivity.commentsAdapter.notifyDataSetChanged();
        }

        // Visibility is decided from the whole list, so after a refresh that returns nothing, the
        // empty-state layout shows.
        if (commentsActivity.comments.size() == 0) {
            commentsActivity.relativeLayout.setVisibility(View.VISIBLE);
            commentsActivity.recyclerView.setVisibility(View.GONE);
        }
        else {
            commentsActivity.relativeLayout.setVisibility(View.GONE);
            commentsActivity.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<CommentsResponseModel> call, Throwable t) {
        commentsActivity.swipeRefrefreshLayout.setRefreshing(false);
        RetryDialog retryDialog = new RetryDialog(commentsActivity, new CommentsLoadRetryListener(this));
        try {
            retryDialog.dialog.show();
        } catch (Exception e) {
            // a failure to show the dialog is ignored
        }
    }
}
