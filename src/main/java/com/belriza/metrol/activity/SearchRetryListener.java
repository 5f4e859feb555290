/*
 * Answers the search retry dialog: retry reruns searchAds with the failed query, which cancels,
 * clears and searches again, and cancel closes the activity.
 */
package com.belriza.metrol.activity;

import app.network.RetryDialog;

class SearchRetryListener implements RetryDialog.RetryListener {
    private final SearchCallback callback;

    public SearchRetryListener(SearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        callback.activity.searchAds(callback.query);
    }

    @Override
    public void onCancel() {
        callback.activity.finish();
    }
}
