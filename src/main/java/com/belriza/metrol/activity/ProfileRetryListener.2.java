package com.belriza.metrol.activity;

import app.network.RetryDialog;

/**
 * Retrying reloads the same user through the original activity. Cancelling does nothing.
 */
public class ProfileRetryListener implements RetryDialog.RetryListener {
    public final ProfileCallback callback;

    public ProfileRetryListener(ProfileCallback callback) {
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
