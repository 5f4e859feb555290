/*
 * Retries or abandons a failed ad upload. onRetry reads the category from the spinner's current
 * position, so a changed selection is used, and resends the saved form values through
 * sendToServer. onCancel finishes the Activity.
 */
package com.belriza.metrol.fragment;

import app.network.RetryDialog;

public class AddPostRetryListener
        implements RetryDialog.RetryListener {

    public final AddPostCallback callback;

    public AddPostRetryListener(AddPostCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        OtherFragment fragment = this.callback.fragment;

        String categoryId = fragment.categories.get(fragment. spcategory.getSelectedItemPosition()).getCatId();
        fragment. sendToServer(categoryId, callback.title, callback.description, callback.price, callback.pages, callback.diagram, callback.duration, callback.topic, callback.note);
    }

    @Override
    public void onCancel() {
        this.callback.fragment.getActivity().finish();
    }

}
