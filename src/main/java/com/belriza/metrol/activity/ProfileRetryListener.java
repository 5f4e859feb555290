/*
 * Links the retry dialog back to AddPostActivity. Retry reruns fetchProfile with the callback's
 * owner and user id, and cancel leaves the screen as it is.
 */
package com.belriza.metrol.activity;

import app.network.RetryDialog;

public class ProfileRetryListener implements RetryDialog.RetryListener {
    public final ProfileCallback profileCallback;

    public ProfileRetryListener(ProfileCallback profileCallback) {
        this.profileCallback = profileCallback;
    }

    @Override
    public void onRetry() {
        profileCallback.owner.fetchProfile(profileCallback.userId);
    }

    @Override
    public void onCancel() {

    }
}
