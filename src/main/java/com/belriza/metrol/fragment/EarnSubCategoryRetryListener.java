package com.belriza.metrol.fragment;

import app.network.RetryDialog;

/**
 * Retry handler for a failed subcategory fetch; it requests the same category id again.
 */
public class EarnSubCategoryRetryListener implements RetryDialog.RetryListener {

    public final EarnSubCategoryCallback callback;

    public EarnSubCategoryRetryListener(EarnSubCategoryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        // Repeats the request for the category id kept in the callback, so a retry asks for the
        // same parent.
        callback.fragment.loadSubCategories(callback.categoryId);
    }

    @Override
    public void onCancel() {
        // Cancel closes the whole host activity.
        callback.fragment.getActivity().finish();
    }
}
