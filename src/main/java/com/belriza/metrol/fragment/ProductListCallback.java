/*
 * Receives one page of the user's ads for AdsFragment and stops the refresh spinner. It appends
 * the page to the fragment's list or marks the end of the list. A network failure offers a retry
 * of the same page through ProductRetryListener.
 */
package com.belriza.metrol.fragment;

import android.view.View;

import com.belriza.metrol.models.ProductListResponseModel;

import app.network.RetryDialog;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListCallback implements Callback<ProductListResponseModel> {

    public final AdsFragment fragment;
    public final int page;

    public ProductListCallback(AdsFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResponse(Call<ProductListResponseModel> call, Response<ProductListResponseModel> response) {
        fragment.swipeRefrefreshLayout.setRefreshing(false);
        ProductListResponseModel model = response.body();
        if (model != null) {
            if (model.getStatus()) {
                // The old size is the insert position. With 10 rows and 5 new ones, rows 10 to 14
                // are announced and the rest are not redrawn.
                int dataCount = fragment.products.size();
                if (model.getData().size() > 0) {
                    fragment.products.addAll(model.getData());

                    fragment.adapter.notifyItemRangeInserted(dataCount, model.getData().size());
                } else {
                    // An empty page or a false status means nothing more is loaded, so the
                    // adapter's loading footer is switched off.
                    fragment.adapter.showLoadingFooter = false;
                    fragment.adapter.notifyDataSetChanged();
                }
            } else {
                fragment.adapter.showLoadingFooter = false;
                fragment.adapter.notifyDataSetChanged();
            }
        } else {
            fragment.errorDialog.dialog.show();
        }

        // This runs after every response, so the empty-state layout shows whenever the list ends
        // up with no rows, as with a first page holding no ads.
        if (fragment.products.size() == 0) {
            fragment.llNoPostLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.llNoPostLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onFailure(Call<ProductListResponseModel> call, Throwable t) {
        fragment.swipeRefrefreshLayout.setRefreshing(false);
        // A failure that arrives after the fragment has left its activity goes no further.
        if (fragment.getActivity() == null) {
            return;
        }
        // An IOException means a network or connection problem, which gets a retry; any other
        // error shows the general error dialog.
        if (t instanceof IOException) {

            RetryDialog dialog = new RetryDialog(fragment.getActivity(), new ProductRetryListener(this));

            try {
                dialog.dialog.show();
            } catch (Exception e) {
            }

            fragment.adapter.showLoadingFooter = false;
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.errorDialog.dialog.show();
        }
    }
}
