/*
 * Retry reloads page 1 for the failed request's city and the activity's current search text;
 * cancel closes the CEP list screen.
 */
package com.belriza.metrol.activity;

import app.network.RetryDialog;

public class CepRetryListener implements RetryDialog.RetryListener {
    public final CepResponseCallback responseCallback;

    public CepRetryListener(CepResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public void onRetry() {
        responseCallback.activity.loadCeps(1, responseCallback.cityId, responseCallback.activity.searchQuery);
    }

    @Override
    public void onCancel() {
        responseCallback.activity.finish();
    }
}
