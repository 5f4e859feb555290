package com.belriza.metrol.fragment;

import app.network.RetryDialog;

/**
 * Retry and cancel actions for a failed sub-category load.
 */
public class SubCategoryRetryListener
        implements RetryDialog.RetryListener {

    public final SubCategoryCallback callback;

    public SubCategoryRetryListener(SubCategoryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        // Reloads sub-categories for the same parent id that failed.
        this.callback.fragment.loadSubCategories(callback.categoryId);
    }

    @Override
    public void onCancel() {
        this.callback.fragment.getActivity().finish();
    }

}
