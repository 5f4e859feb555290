/*
 * Answers the retry dialog after a failed delete: retry resends the stored ids through the
 * fragment, and cancel closes the host activity.
 */
package com.belriza.metrol.fragment;

import app.network.RetryDialog;

public class DeleteRetryListener implements RetryDialog.RetryListener {

    public final DeleteCallback callback;

    public DeleteRetryListener(DeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        callback.fragment.deleteAds(callback.ids);
    }

    @Override
    public void onCancel() {
        callback.fragment.getActivity().finish();
    }
}
