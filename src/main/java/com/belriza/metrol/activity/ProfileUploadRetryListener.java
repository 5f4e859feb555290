/*
 * Resends a failed profile upload with the values held by its RegistrationCallback when the user
 * chooses retry in the RetryDialog, and finishes the update screen when they cancel.
 */
package com.belriza.metrol.activity;

import app.network.RetryDialog;

public class ProfileUploadRetryListener implements RetryDialog.RetryListener{
    public final RegistrationCallback callback;

    public ProfileUploadRetryListener(RegistrationCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onRetry() {
        callback.activity.uploadProfile(callback.username, callback.email, callback.phone, callback.age, callback.city, callback.gender, callback.google, callback.facebook, callback.status);

    }

    @Override
    public void onCancel() {
        callback.activity.finish();

    }
}
