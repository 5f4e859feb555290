/*
 * Lets a RetryDialog send loginNormalUser again with the email, password and FCM token stored in
 * the failed NormalLoginCallback; cancelling finishes LoginActivity.
 */
package com.belriza.metrol.activity;

import app.network.RetryDialog;

public class NormalLoginRetry implements RetryDialog.RetryListener {

    public final NormalLoginCallback callback;

    public NormalLoginRetry(NormalLoginCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onRetry() {
        callback.loginActivity.loginNormalUser(callback.email, callback.password, callback.fcmToken);
    }

    @Override
    public void onCancel() {
        callback.loginActivity.finish();
    }
}
