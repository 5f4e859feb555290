/*
 * Retry listener that repeats the sub-category request for the callback's stored category, or
 * finishes the activity when the user cancels.
 */
package com.belriza.metrol.fragment;

import app.network.RetryDialog;

public class SubCategoryRetryListener implements RetryDialog.RetryListener {
	public final SubCategoryCallback callback;
	
	public SubCategoryRetryListener(SubCategoryCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onRetry() {
		callback.fragment.loadSubCategories(callback.categoryId);
	}
	
	@Override
	public void onCancel() {
		callback.fragment.getActivity().finish();
	}
}
