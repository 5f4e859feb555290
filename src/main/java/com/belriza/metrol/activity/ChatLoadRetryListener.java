/*
 * Retry repeats the failed chat load in the same mode, with cursors recomputed from the current
 * list; cancel finishes the chat screen.
 */
package com.belriza.metrol.activity;

import app.network.RetryDialog;

public class ChatLoadRetryListener implements RetryDialog.RetryListener {
    public final ChatMessagesCallback callback;

    public ChatLoadRetryListener(ChatMessagesCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        callback.activity.loadMessages(callback.isNewRequest);
    }

    @Override
    public void onCancel() {
        callback.activity.finish();
    }
}
