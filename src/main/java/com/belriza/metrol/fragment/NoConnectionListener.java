/*
 * Connects the retry dialog back to the chat list. Retry reloads the page held by the callback,
 * and cancel finishes the host activity.
 */
package com.belriza.metrol.fragment;

import app.network.RetryDialog;

public class NoConnectionListener implements RetryDialog.RetryListener {
    public final LoadChatsCallback callback;

    public NoConnectionListener(LoadChatsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        callback.fragment.loadChats(callback.page);
    }

    @Override
    public void onCancel() {
        callback.fragment.getActivity().finish();
    }
}
