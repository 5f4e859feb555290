/*
 * Handles the reply to one ad search from SearchAdsActivity. It hides the progress bar and appends
 * any results to productList. It then shows the list when productList has items and the not-found
 * view when it is empty. A network IOException offers a retry that repeats the stored query, and
 * other failures show the error dialog.
 */
package com.belriza.metrol.activity;

import android.view.View;

import com.belriza.metrol.models.ProductListResponseModel;

import app.network.RetryDialog;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SearchCallback implements Callback<ProductListResponseModel> {
    final SearchAdsActivity activity;
    final String query;

    public SearchCallback(SearchAdsActivity activity, String query) {

        this.activity = activity;
        this.query = query;
    }

    @Override
    public void onResponse(Call<ProductListResponseModel> call, Response<ProductListResponseModel> response) {
        activity.progressBar.setVisibility(View.GONE);
        if (activity == null) return;
        ProductListResponseModel productListResponseModel = response.body();
        if (productListResponseModel != null) {
            if (productListResponseModel.getStatus()) {
                // preSize is the list length before appending. searchAds clears the list first, so
                // 12 results arriving into an empty list tell the adapter that 12 rows were
                // inserted at 0.
                int preSize = activity.productList.size();
                if (productListResponseModel.getData().size() > 0) {

                    activity.productList.addAll(productListResponseModel.getData());
                    activity.adapter.notifyItemRangeInserted(preSize, productListResponseModel.getData().size());

                } else {
                    activity.adapter.notifyDataSetChanged();
                }
            } else {
                activity.adapter.showLoader = false;
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            activity.errorDialog.dialog.show();
        }
        // This runs on every response, including a false status or a null body, so an empty list
        // always ends on the not-found view.
        if (activity.productList.size() > 0) {
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.rlNotFound.setVisibility(View.GONE);
        } else {
            activity.recyclerView.setVisibility(View.GONE);
            activity.rlNotFound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<ProductListResponseModel> call, Throwable t) {
        // a search replaced by a newer one was cancelled on purpose
        if (call.isCanceled()) {
            return;
        }
        activity.progressBar.setVisibility(View.GONE);
        // Only an IOException, which Retrofit uses for a network problem, offers a retry, and the
        // retry listener reruns searchAds with this callback's query.
        if (t instanceof IOException) {
            RetryDialog retryDialog = new RetryDialog(activity, new SearchRetryListener(this));
            try {
                retryDialog.dialog.show();
            } catch (Exception ignored) {


            }
            activity.adapter.showLoader = false;
        } else {
            activity.errorDialog.dialog.show();
        }


    }
}
