/*
 * Retries a failed profile load by calling the activity's loadProfile with the user id the failed
 * callback held; cancel takes no action.
 */
package com.belriza.metrol.activity;

import app.network.RetryDialog;

public class ProfileDetailsRetryListener implements RetryDialog.RetryListener {
    public final ProfileDetailsCallback callback;

    public ProfileDetailsRetryListener(ProfileDetailsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        callback.profileActivity.loadProfile(callback.userId);
    }

    @Override
    public void onCancel() {

    }
}
