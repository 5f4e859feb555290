/*
 * Retry dialog actions for a failed notification page: retry requests the same page again, with
 * its progress dialog, and cancel closes NotificationActivity.
 */
package com.belriza.metrol.activity;

import app.network.RetryDialog;

public class NotificationRetryListener implements RetryDialog.RetryListener {

    public final NotificationResponseCallback callback;

    public NotificationRetryListener(NotificationResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {

        callback.activity.loadNotifications(callback.page);
    }

    @Override
    public void onCancel() {
        callback.activity.finish();
    }
}
