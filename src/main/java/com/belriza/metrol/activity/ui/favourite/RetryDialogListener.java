/*
 * Reacts to the retry dialog for a failed favourites request. Retry asks the fragment for the same
 * page again, and cancel finishes the hosting activity.
 */
package com.belriza.metrol.activity.ui.favourite;

import app.network.RetryDialog;

public class RetryDialogListener implements RetryDialog.RetryListener {

    public final ProductListCallback callback;

    public RetryDialogListener(ProductListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        callback.fragment.loadProducts(callback.page);
    }

    @Override
    public void onCancel() {
        callback.fragment.getActivity().finish();
    }


}
