/*
 * Answers the city retry dialog: retry asks SearchActivity for the same page the failed callback
 * held, and cancel closes the activity.
 */
package com.belriza.metrol.activity;

import app.network.RetryDialog;

class CityRetryListener implements RetryDialog.RetryListener {
    private final CityResponseCallback callback;

    public CityRetryListener(CityResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        callback.activity.loadCities(callback.page);
    }

    @Override
    public void onCancel() {
        callback.activity.finish();
    }
}
