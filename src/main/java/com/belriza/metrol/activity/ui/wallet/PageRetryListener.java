/*
 * Reloads the same transaction page after a network failure, taking the fragment and the page
 * number from the WalletPageCallback that showed the retry dialog.
 */
package com.belriza.metrol.activity.ui.wallet;

import app.network.RetryDialog;

public class PageRetryListener implements RetryDialog.RetryListener {
    public final WalletPageCallback callback;

    public PageRetryListener(WalletPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        callback.fragment.loadPage(callback.page);
    }

    @Override
    public void onCancel() {

    }
}
