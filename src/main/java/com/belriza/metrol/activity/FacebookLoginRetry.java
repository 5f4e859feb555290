/*
 * Connects a RetryDialog to Facebook login: onRetry sends loginFacebookUser again with the values
 * stored in the failed FacebookLoginCallback, and onCancel does nothing, so the login screen stays
 * open.
 */
package com.belriza.metrol.activity;

import app.network.RetryDialog;

public class FacebookLoginRetry implements RetryDialog.RetryListener {

    public final FacebookLoginCallback callback;

    public FacebookLoginRetry(FacebookLoginCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onRetry() {
        callback.loginActivity.loginFacebookUser(callback.fullName, callback.email, callback.facebookId, callback.photoUrl, callback.fcmToken);
    }

    @Override
    public void onCancel() {

    }
}
