/*
 * Resends the password reset request for the same email when the user chooses Retry, and closes
 * the forgot password screen on Cancel.
 */
package com.belriza.metrol.activity;

import app.network.RetryDialog;

public class PasswordResetRetryListener implements RetryDialog.RetryListener {
    public final ForgotResponseCallback callback;

    public PasswordResetRetryListener(ForgotResponseCallback callback) {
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
