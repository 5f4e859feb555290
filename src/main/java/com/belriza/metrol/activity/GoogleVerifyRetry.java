/*
 * Lets a RetryDialog run verifyGoogleToken again with the stored FCM token; the user id is read
 * from prefs again on that call. Cancelling finishes LoginActivity.
 */
package com.belriza.metrol.activity;

import app.network.RetryDialog;

public class GoogleVerifyRetry implements RetryDialog.RetryListener {

    public final GoogleVerifyCallback callback;


    public GoogleVerifyRetry(GoogleVerifyCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onRetry() {
        callback.loginActivity.verifyGoogleToken(callback.fcmToken);
    }

    @Override
    public void onCancel() {
        callback.loginActivity.finish();
    }
}
