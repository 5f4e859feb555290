/*
 * Answers the copy retry dialog: retry calls copyAd with the failed call's position, which is read
 * from productList again at that moment, and cancel closes the activity.
 */
package com.belriza.metrol.activity;

import app.network.RetryDialog;

class CopyRetryListener implements RetryDialog.RetryListener {
    private final CopyCallback callback;

    public CopyRetryListener(CopyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        callback.activity.copyAd(callback.position);
    }

    @Override
    public void onCancel() {
        callback.activity.finish();
    }
}
