/*
 * Retry calls saveChanges again with the add ids, remove ids and category id held by the failed
 * save's callback; cancel closes the CEP list screen without saving.
 */
package com.belriza.metrol.activity;

import app.network.RetryDialog;

public class SaveRetryListener implements RetryDialog.RetryListener {
    public final SaveResponseCallback saveCallback;

    public SaveRetryListener(SaveResponseCallback saveCallback) {
        this.saveCallback = saveCallback;
    }

    @Override
    public void onRetry() {
        saveCallback.activity.saveChanges(saveCallback.checkedIds, saveCallback.uncheckedIds, saveCallback.catId);
    }

    @Override
    public void onCancel() {
        saveCallback.activity.finish();
    }
}
