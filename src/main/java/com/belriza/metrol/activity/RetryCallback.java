package com.belriza.metrol.activity;

import app.network.RetryDialog;

public class RetryCallback implements RetryDialog.RetryListener {
    public final ForgotResponseCallback callback;

    public RetryCallback(ForgotResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        callback.activity.requestPasswordReset(callback.email);
    }

    @Override
    public void onCancel() {
        callback.activity.finish();
    }

}
