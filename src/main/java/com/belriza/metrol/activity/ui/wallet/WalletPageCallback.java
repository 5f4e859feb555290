/*
 * Applies one page of transactions from the server to WalletFragment's list, or reacts to a failed
 * page request. Both outcomes first stop the swipe spinner and close the progress dialog that
 * loadPage opened. Records are appended and never replaced, so callers that want a fresh list
 * clear it before requesting page 1. On an I/O failure this object keeps the page number so that
 * PageRetryListener can request the same page again.
 */
package com.belriza.metrol.activity.ui.wallet;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.belriza.metrol.models.WalletModel;
import com.belriza.metrol.models.WalletResponseModel;

import app.network.RetryDialog;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletPageCallback implements Callback<WalletResponseModel> {
    public final WalletFragment fragment;
    public final int page;

    public WalletPageCallback(WalletFragment walletFragment, int page) {
        this.fragment = walletFragment;
        this.page = page;
    }

    @Override
    public void onResponse(Call<WalletResponseModel> call, Response<WalletResponseModel> response) {
        fragment.swipeRefrefreshLayout.setRefreshing(false);
        fragment.loadingDialog.dismiss();
        WalletResponseModel body = response.body();
        if (body != null) {
            if (body.getStatus()) {
                int before = fragment.walletList.size();
                List<WalletModel> records = body.getData();
                // An empty page shows the placeholder and a toast. If page 3 comes back empty with
                // 20 rows already loaded, the list still ends up visible, because the check below
                // hides the placeholder whenever the list is non-empty.
                if (records.size() > 0) {
                    fragment.walletList.addAll(records);
                    fragment.walletAdapter.notifyDataSetChanged();
                } else {
                    fragment.linearLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(fragment.getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            } else {
                fragment.linearLayout.setVisibility(View.VISIBLE);
                Log.w(WalletFragment.TAG, new StringBuilder("onResponse: ")
                        .append(response.raw().networkResponse())
                        .append(" Response Fail ").toString());
            }
        } else {
            fragment.linearLayout.setVisibility(View.VISIBLE);
            fragment.errorDialog.dialog.show();
        }
        // The final visibility depends only on the total list size, not on this response, so a
        // failure after earlier pages keeps those rows on screen.
        if (fragment.walletList.size() > 0) {
            fragment.linearLayout.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.VISIBLE);
        } else {
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.linearLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<WalletResponseModel> call, Throwable t) {
        fragment.swipeRefrefreshLayout.setRefreshing(false);
        fragment.loadingDialog.dismiss();
        if (t instanceof IOException) {
            RetryDialog retryDialog = new RetryDialog(fragment.getContext(), new PageRetryListener(this));
            try {
                retryDialog.dialog.show();
            } catch (Exception e) {
            }
        } else {
            fragment.errorDialog.dialog.show();
        }
    }
}
