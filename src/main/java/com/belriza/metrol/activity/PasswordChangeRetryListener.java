/*
 * On retry the same password is sent again through submitPasswordChange, which builds a fresh
 * request and callback; cancelling closes the screen.
 */
package com.belriza.metrol.activity;

import app.network.RetryDialog;

public class PasswordChangeRetryListener implements RetryDialog.RetryListener {
    public final PasswordChangeCallback callback;

    public PasswordChangeRetryListener(PasswordChangeCallback callback) {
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
