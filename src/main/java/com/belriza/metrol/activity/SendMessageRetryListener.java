/*
 * Retry calls sendMessage again with the stored receiver, text, type and post id. Cancel finishes
 * the whole chat activity, leaving the conversation.
 */
package com.belriza.metrol.activity;

import app.network.RetryDialog;

public class SendMessageRetryListener implements RetryDialog.RetryListener {
    public final SendMessageCallback callback;

    public SendMessageRetryListener(SendMessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        callback.activity.sendMessage(callback.receiverId, callback.message, callback.type, callback.postId);
    }

    @Override
    public void onCancel() {
        callback.activity.finish();
    }
}
