package com.belriza.metrol.fragment;

import app.network.RetryDialog;

/**
 * Retry and cancel actions for a failed sub-category load.
 */
public class OtherSubCategoryRetryListener
        implements RetryDialog.RetryListener {

    public final OtherSubCategoryCallback callback;

    public OtherSubCategoryRetryListener(OtherSubCategoryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        // Reloads sub-categories for the same parent id that failed.
        this.callback.fragment.loadSubCategories(callback.categoryId);
    }

    @Override
    public void onCancel() {
        // Cancel finishes the whole host activity, not only this fragment, so the user leaves the
        // screen.
        this.callback.fragment.getActivity().finish();
    }

}
