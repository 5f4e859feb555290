/*
 * Handles the outcome of one favourites page request. Every response or failure first stops the
 * refresh spinner and dismisses the loading dialog. A good body appends its items to the
 * fragment's list, while an empty page or a false status switches off the adapter's loader.
 * Network failures offer a retry dialog whose listener reads fragment and page from this object,
 * and other failures show the error dialog.
 */
package com.belriza.metrol.activity.ui.favourite;

import android.view.View;

import com.belriza.metrol.models.ProductListResponseModel;

import app.network.RetryDialog;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListCallback implements Callback<ProductListResponseModel> {
    /**
     * Both fields are public so RetryDialogListener can reach the fragment and ask for the same
     * page again.
     */
    public final FavouriteFragment fragment;
    public final int page;

    public ProductListCallback(FavouriteFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResponse(Call<ProductListResponseModel> call, Response<ProductListResponseModel> response) {
        fragment.swipeRefrefreshLayout.setRefreshing(false);
        fragment.loadingDialog.dismiss();
        // Retrofit gives a null body for unsuccessful responses, and that case shows the error
        // dialog.
        ProductListResponseModel responseModel = response.body();
        if(responseModel != null){
            if (responseModel.getStatus()) {
                // The insert is announced from the old end. With 10 rows and 5 new items, the
                // adapter gets notifyItemRangeInserted(10, 5).
                int oldSize = fragment.products.size();
                if (responseModel.getData().size() > 0) {
                    fragment.products.addAll(responseModel.getData());
                    fragment.adapter.notifyItemRangeInserted(oldSize, responseModel.getData().size());
                } else {
                    // An empty page is taken as the end of the list, so the loader row is turned
                    // off.
                    fragment.adapter.showLoader = false;
                    fragment.adapter.notifyDataSetChanged();
                }
            } else {
                fragment.adapter.showLoader = false;
                fragment.adapter.notifyDataSetChanged();
            }
        } else {
            fragment.errorDialog.dialog.show();
        }
        // This checks the whole list, not just this page. A first page that fails or comes back
        // empty shows the not-found layout.
        if (fragment.products.size() == 0) {
            fragment.notFoundLayout.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
        } else {
            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.notFoundLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<ProductListResponseModel> call, Throwable t) {
        fragment.swipeRefrefreshLayout.setRefreshing(false);
        fragment.loadingDialog.dismiss();
        // A failure that arrives after the fragment has left its activity only stops the refresh
        // spinner and the dialog, and shows nothing.
        if (fragment.getActivity() == null) {
            return;
        }
        // Retrofit reports network and I/O problems as IOException, so only those get the retry
        // dialog.
        if (t instanceof IOException) {
            RetryDialog retryDialog = new RetryDialog(fragment.getActivity(), new RetryDialogListener(this));
            // If showing the dialog throws, the exception is swallowed and no dialog appears.
            try {
                retryDialog.dialog.show();
            } catch (Exception e) {
                //can't show dialog
            }
        } else {
            fragment.errorDialog.dialog.show();
        }
        fragment.adapter.showLoader = false;
        fragment.adapter.notifyDataSetChanged();
    }

}
