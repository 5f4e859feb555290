/*
 * Answers the retry dialog for one failed page request: retry resends the same page with the same
 * user id, and cancel closes the list screen.
 */
package com.belriza.metrol.activity;

import app.network.RetryDialog;

public class ProductListRetryListener implements RetryDialog.RetryListener {
    public final ProductListCallback callback;

    public ProductListRetryListener(ProductListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        callback.activity.fetchProducts(callback.page, callback.userId);
    }

    @Override
    public void onCancel() {
        callback.activity.finish();

    }
}
