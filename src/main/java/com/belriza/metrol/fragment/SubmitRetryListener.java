/*
 * Retry and cancel actions for a failed upload: retry calls sendToServer again with the values
 * stored in the SubmitCallback.
 */
package com.belriza.metrol.fragment;

import app.network.RetryDialog;

public class SubmitRetryListener implements RetryDialog.RetryListener {

    public final SubmitCallback callback;


    public SubmitRetryListener(SubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        // The category id is read again from the top spinner's position at retry time; the other
        // values are the stored ones.
        callback.fragment.sendToServer(
                callback.fragment.categories.get(callback.fragment.spcategory.getSelectedItemPosition()).getCatId(),
                callback.subCategoryId,
                callback.price,
                callback.description, callback.blank,
                callback.pages,
                callback.diagrams,
                callback.duration,
                callback.topic
        );
    }

    @Override
    public void onCancel() {
        // Cancel closes the whole activity, not just this fragment.
        callback.fragment.getActivity().finish();
    }
}
