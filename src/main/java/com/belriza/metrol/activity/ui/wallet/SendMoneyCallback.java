/*
 * Handles the server reply to a money transfer started by WalletFragment.sendMoney. A true status
 * clears and closes the send dialog, then rebuilds the wallet from scratch: it reloads the
 * balance, empties the list, requests the first page and resets the scroll listener. An I/O
 * failure offers a retry through SendMoneyRetryListener, which needs the amount and number kept in
 * this object. Any other failure, and a reply with no body, opens the fragment's shared error
 * dialog.
 */
package com.belriza.metrol.activity.ui.wallet;

import android.widget.Toast;

import com.belriza.metrol.models.StatusModel;

import app.network.RetryDialog;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendMoneyCallback implements Callback<StatusModel> {
  public final WalletFragment fragment;
  public final String amount;
  public final String mobileNumber;

    public SendMoneyCallback(WalletFragment walletFragment, String amount, String mobileNumber) {
         this.fragment = walletFragment;
         this.amount = amount;
         this.mobileNumber = mobileNumber;
    }

    @Override
    public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
        StatusModel body = response.body();
        // A null body means no StatusModel could be read, for example after an error HTTP code, so
        // the error dialog is shown instead of the server's message.
        if (body != null) {
            if (body.getStatus()) {
                fragment.sendAmountInput.setText("");
                fragment.mobileNumberInput.setText("");
                fragment.sendMoneyDialog.dismiss();
                fragment.loadWalletAmount();
                // The list must be emptied before page 1 is requested, or the fresh first page
                // would be appended after the old rows.
                fragment.walletList.clear();
                fragment.walletAdapter.notifyDataSetChanged();
                fragment.loadPage(1);
                fragment.loadWalletAmount();
                fragment.endlessScrollListener.reset();
                Toast.makeText(fragment.getContext(), new StringBuilder("").append(body.getMessage()).toString(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(fragment.getContext(),new StringBuilder("").append(body.getMessage()).toString(), Toast.LENGTH_SHORT).show();
            }
        } else {
            fragment.errorDialog.dialog.show();
        }
    }

    @Override
    public void onFailure(Call<StatusModel> call, Throwable t) {
        if (t instanceof IOException) {
            RetryDialog retryDialog = new RetryDialog(fragment.getContext(), new SendMoneyRetryListener(this));
            try {
                retryDialog.dialog.show();
            } catch(Exception e) {
            }
        } else {
            fragment.errorDialog.dialog.show();
        }
    }

}
