/*
 * Retry dialog actions after a failed slider request: retry issues a new loadSliders call with a
 * fresh callback, and cancel closes MainActivity.
 */
package com.belriza.metrol.activity;

import app.network.RetryDialog;

public class SliderRetryListener implements RetryDialog.RetryListener {

    public final SliderResponseCallback callback;

    public SliderRetryListener(SliderResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        callback.activity.loadSliders();
    }

    @Override
    public void onCancel() {
        callback.activity.finish();
    }
}
