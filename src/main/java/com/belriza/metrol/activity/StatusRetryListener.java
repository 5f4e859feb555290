/*
 * Retry sends the stored ids and status through updateStatus again, with a fresh callback; cancel
 * closes the activity.
 */
package com.belriza.metrol.activity;

import app.network.RetryDialog;

public class StatusRetryListener implements RetryDialog.RetryListener {
    public final StatusCallback callback;

    public StatusRetryListener(StatusCallback statusCallback) {
        this.callback = statusCallback;
    }

    @Override
    public void onRetry() {
        callback.activity.updateStatus(callback.list, callback.status);
    }

    @Override
    public void onCancel() {
        callback.activity.finish();
    }
}
