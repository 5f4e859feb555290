/*
 * Links the retry dialog back to AddExploreActivity. Retry calls uploadPost again with the saved
 * description, rebuilding the parts from whatever selectedImages holds at that moment, and cancel
 * does nothing.
 */
package com.belriza.metrol.activity;

import app.network.RetryDialog;

public class UploadRetryListener implements RetryDialog.RetryListener {
    public final UploadCallback uploadCallback;

    public UploadRetryListener(UploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void onRetry() {
        uploadCallback.owner.uploadPost(uploadCallback.description);
    }

    @Override
    public void onCancel() {

    }
}
