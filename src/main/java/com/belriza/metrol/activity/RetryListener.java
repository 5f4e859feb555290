package com.belriza.metrol.activity;

import app.network.RetryDialog;

public class RetryListener implements RetryDialog.RetryListener {
    public final PasswordChangeCallback callback;

    public RetryListener(PasswordChangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        callback.activity.submitPasswordChange(callback.password);
    }

    @Override
    public void onCancel() {
        callback.activity.finish();
    }
}
