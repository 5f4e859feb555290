/*
 * Answers the retry dialog after a failed send. Retry resends the email, subject and message held
 * by the SendCallback through its fragment, and cancel finishes the fragment's activity.
 */
package com.belriza.metrol.activity.ui.contactUs;

import app.network.RetryDialog;

public class NetworkErrorListener implements RetryDialog.RetryListener {
    public final SendCallback sendCallback;

    public NetworkErrorListener(SendCallback sendCallback) {
        this.sendCallback = sendCallback;
    }

    @Override
    public void onRetry() {
        sendCallback.fragment.sendMessage(sendCallback.email, sendCallback.subject, sendCallback.message);
    }

    @Override
    public void onCancel() {
        sendCallback.fragment.getActivity().finish();
    }
}
