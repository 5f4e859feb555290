/*
 * Handles the reply to one page request from fetchProducts, writing straight into that activity's
 * products list, adapter, dialogs and views. It carries the page and user id so that
 * ProductListRetryListener can resend the same request.
 */
package com.belriza.metrol.activity;

import android.util.Log;
import android.view.View;

import com.belriza.metrol.models.ProductListResponseModel;

import app.network.RetryDialog;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListCallback implements Callback<ProductListResponseModel> {
    public final ProductListActivity activity;
    public final int page;
    public final String userId;

    public ProductListCallback(ProductListActivity activity, int page, String userId) {
        this.activity = activity;
        this.page = page;
        this.userId = userId;
    }

    @Override
    public void onResponse(Call<ProductListResponseModel> call, Response<ProductListResponseModel> response) {
        ProductListResponseModel model = response.body();
        if(model != null) {
            if(model.getStatus()) {
                // The old size is the insert position. With 20 items and 10 new ones, items 20 to
                // 29 are reported as inserted.
                final int pos = activity.products.size();
                Log.w(activity.tag, "onResponse: "+pos);
                if(model.getData().size()>0) {
                    activity.products.addAll(model.getData());
                    activity.adapter.notifyItemRangeInserted(pos,model.getData().size());
                } else {
                    activity.adapter.showLoader = false;
                    activity.adapter.notifyDataSetChanged();
                }
            }
            else
            {
                activity.adapter.showLoader = false;
                activity.adapter.notifyDataSetChanged();
            }
        }
        else {
            activity.errorDialog.dialog.show();
        }

        // Any loaded item shows the list, and the request bar appears only for category type
        // "earn". Otherwise the not-found layout replaces the list.
        if(activity.products.size()>0)
        {
            if(activity.category.getCatType().equals("earn"))
            {
                activity.relativeRequest.setVisibility(View.VISIBLE);
            }else {
                activity.relativeRequest.setVisibility(View.GONE);
            }
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.notFoundLayout.setVisibility(View.GONE);
        }
        else {

            activity.recyclerView.setVisibility(View.GONE);
            activity.notFoundLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<ProductListResponseModel> call, Throwable t) {

        // A network IOException offers a retry. Anything thrown by show is ignored, so the loader
        // flag is still cleared.
        if(t instanceof IOException) {
            final RetryDialog dialog = new RetryDialog(this.activity, new ProductListRetryListener(this));
            try {
                dialog.dialog.show();
            } catch (Exception e){}
            activity.adapter.showLoader = false;
        }
        else {
            activity.errorDialog.dialog.show();
        }

    }
}
