/*
 * Resends a failed book upload when the user taps retry in the network retry dialog, using the
 * values kept in AddBookCallback and whichever category is selected in the fragment's spinners
 * now; cancelling finishes the hosting activity.
 */
package com.belriza.metrol.fragment;

import app.network.RetryDialog;

public class AddBookRetryListener implements RetryDialog.RetryListener {
	public final AddBookCallback callback;
	
	public AddBookRetryListener(AddBookCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onRetry() {
		String selCatId;
		// Without sub categories the book belongs to the selected main category
		if (callback.fragment.subCategories.size() == 0) {
			// Spinner positions index straight into the lists, because each spinner adapter is
			// built on the same list object.
			selCatId = callback.fragment.categories.get(callback.fragment.spcategory.getSelectedItemPosition()).getCatId();
		} else {
			selCatId = callback.fragment.subCategories.get(callback.fragment.spSubCategory.getSelectedItemPosition()).getCatId();
		}
		callback.fragment.sendBookToServer(
			  selCatId, callback.title, callback.price, callback.desc, callback.ebookAuthor,
			  callback.highlights, callback.quality, callback.isTear);
	}
	
	@Override
	public void onCancel() {
		callback.fragment.getActivity().finish();
	}
}
