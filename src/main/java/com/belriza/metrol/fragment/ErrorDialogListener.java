/*
 * Retry and cancel actions for ChatCallback's network-error dialog: retry requests the same page
 * again through the fragment, and cancel closes the host activity.
 */
package com.belriza.metrol.fragment;

import app.network.RetryDialog;

public class ErrorDialogListener implements RetryDialog.RetryListener {
    public final ChatCallback callback;

    public ErrorDialogListener(ChatCallback callback) {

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
