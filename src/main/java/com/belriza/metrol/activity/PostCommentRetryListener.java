/*
 * Answers the retry dialog for a failed comment post: retrying sends the same text to the same
 * post, and cancelling closes CommentsActivity.
 */
package com.belriza.metrol.activity;

import app.network.RetryDialog;

public class PostCommentRetryListener implements RetryDialog.RetryListener {

    public final PostCommentCallback callback;

    public PostCommentRetryListener(PostCommentCallback callback) {

        this.callback = callback;
    }

    @Override
    public void onRetry() {
        callback.commentsActivity.postComment(callback.postId, callback.comment);
    }

    @Override
    public void onCancel() {
        callback.commentsActivity.finish();
    }
}
