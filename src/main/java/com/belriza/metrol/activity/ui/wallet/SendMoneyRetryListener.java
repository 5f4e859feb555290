/*
 * Resends a money transfer after a network failure, reusing the amount and mobile number held by
 * the SendMoneyCallback whose retry dialog called it.
 */
package com.belriza.metrol.activity.ui.wallet;

import app.network.RetryDialog;

public class SendMoneyRetryListener implements RetryDialog.RetryListener {
    public final SendMoneyCallback callback;

    public SendMoneyRetryListener(SendMoneyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        callback.fragment.sendMoney(callback.amount,callback.mobileNumber);
    }

    @Override
    public void onCancel() {

    }
}
