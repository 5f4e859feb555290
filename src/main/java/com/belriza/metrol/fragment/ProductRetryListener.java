/*
 * Answers the retry dialog after a failed page load: retry asks the fragment for the same page
 * again, and cancel closes the host activity.
 */
package com.belriza.metrol.fragment;

import app.network.RetryDialog;

public class ProductRetryListener implements RetryDialog.RetryListener {
    public final ProductListCallback callback;

    public ProductRetryListener(ProductListCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onRetry() {
        callback.fragment.loadPage(callback.page);
    }

    @Override
    public void onCancel() {
        callback.fragment.getActivity().finish();
    }
}
