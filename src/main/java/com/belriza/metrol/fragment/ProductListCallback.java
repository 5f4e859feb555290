package com.belriza.metrol.fragment;

import android.view.View;

import com.belriza.metrol.models.ProductListResponseModel;

import app.network.RetryDialog;

import java.io.IOException;

import l.b_2;
import l.d_2;
import l.w;

/**
 * Handles one page of ads and updates the list, footer and empty-state view.
 */
public class ProductListCallback implements d_2<ProductListResponseModel> {

    public final AdsFragment fragment;
    public final int page;

    public ProductListCallback(AdsFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void a(b_2<ProductListResponseModel> call, w<ProductListResponseModel> response) {
        fragment.swipeRefrefreshLayout.setRefreshing(false);
        ProductListResponseModel model = response.b;
        if (model != null) {
            if (model.getStatus()) {
                // The old size is the start of the inserted range, e.g. 10 existing + 10 new
                // notifies from 10 to 20.
                int dataCount = fragment.products.size();
                if (model.getData().size() > 0) {
                    fragment.products.addAll(model.getData());

                    fragment.adapter.a.b(dataCount, fragment.products.size());
                } else {
                    fragment.adapter.showLoadingFooter = false;
                    fragment.adapter.a.a();
                }
            } else {
                fragment.adapter.showLoadingFooter = false;
                fragment.adapter.a.a();
            }
        } else {
            fragment.errorDialog.dialog.show();
        }

        // Runs after every response, including errors, so the empty view follows the current list.
        if (fragment.products.size() == 0) {
            fragment.llNoPostLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.llNoPostLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void a(b_2<ProductListResponseModel> call, Throwable t) {
        fragment.swipeRefrefreshLayout.setRefreshing(false);
        // A detached fragment gets no dialog, only the refresh indicator reset.
        if (fragment.getActivity() == null) {
            return;
        }
        if (t instanceof IOException) {

            RetryDialog dialog = new RetryDialog(fragment.getActivity(), new ProductRetryListener(this));

            // Showing can throw when the window is gone; that failure is ignored.
            try {
                dialog.dialog.show();
            } catch (Exception e) {
            }

            fragment.adapter.showLoadingFooter = false;
            fragment.adapter.a.a();
        } else {
            fragment.errorDialog.dialog.show();
        }
    }
}
