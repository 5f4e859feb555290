/*
 * Answers the retry dialog for a failed comments page: retrying requests the same post and page
 * again, and cancelling closes CommentsActivity.
 */
package com.belriza.metrol.activity;

import app.network.RetryDialog;

public class CommentsLoadRetryListener implements RetryDialog.RetryListener {

    public final CommentsLoadCallback callback;

    public CommentsLoadRetryListener(CommentsLoadCallback callback) {

        this.callback = callback;
    }

    @Override
    public void onRetry() {
        callback.commentsActivity.loadComments(callback.postId, callback.page);
    }

    @Override
    public void onCancel() {
        callback.commentsActivity.finish();
    }
}
