/*
 * Lets a RetryDialog send the Google backend login again with the values stored in a
 * GoogleLoginCallback; cancelling finishes LoginActivity instead and closes the login screen.
 */
package com.belriza.metrol.activity;

import app.network.RetryDialog;

public class GoogleLoginRetry implements RetryDialog.RetryListener {


    public final GoogleLoginCallback callback;

    public GoogleLoginRetry(GoogleLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        callback.loginActivity.loginGoogleUser(callback.userName, callback.userEmail, callback.googleId, callback.photoUrl, callback.fcmToken);
    }

    @Override
    public void onCancel() {
        callback.loginActivity.finish();
    }
}
