/*
 * Handles the reply to SearchAdsActivity.copyAd. A successful copy opens UpdatePostActivity with
 * the returned product marked as a copy and finishes the search screen. A network IOException
 * offers a retry through CopyRetryListener, which calls copyAd again with the stored position;
 * other failures show the shared error dialog.
 */
package com.belriza.metrol.activity;

import android.content.Intent;
import android.util.Log;

import com.belriza.metrol.models.CopyResponseModel;
import com.belriza.metrol.models.ProductModel;

import app.network.RetryDialog;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CopyCallback implements Callback<CopyResponseModel> {
    final SearchAdsActivity activity;
    final int position;

    public CopyCallback(SearchAdsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(Call<CopyResponseModel> call, Response<CopyResponseModel> response) {
        activity.loader.dismiss();
        CopyResponseModel copyResponseModel = response.body();
        if (copyResponseModel != null) {
            if (copyResponseModel.getStatus()) {
                ProductModel product = copyResponseModel.getData();
                // The editor receives the product under "edit_data", its type under "type" and
                // isCopy set to true, and 106 is the request code.
                Intent intent = new Intent(activity.getApplicationContext(), UpdatePostActivity.class);
                intent.putExtra("edit_data", product);
                intent.putExtra("type", product.getAmType());
                intent.putExtra("isCopy", true);
                activity.startActivityForResult(intent, 106);
                activity.finish();
            } else {
                // A false status is only logged, so the user sees nothing and the search screen
                // stays open.
                Log.w(activity.logTag, "onFailure:  Fail");
            }

        } else {
            // A null body, as Retrofit gives for a non-success HTTP status, shows the shared error
            // dialog.
            activity.errorDialog.dialog.show();
        }
    }

    @Override
    public void onFailure(Call<CopyResponseModel> call, Throwable t) {
        activity.loader.dismiss();
        if (t instanceof IOException) {
            RetryDialog retryDialog = new RetryDialog(activity, new CopyRetryListener(this));
            try {
                retryDialog.dialog.show();
            } catch (Exception ignored) {


            }
            // The failure message is logged whether or not the retry dialog could be shown.
            Log.w(activity.logTag, new StringBuilder("onFailure: ").append(t.getMessage()).toString());
        } else {
            activity.errorDialog.dialog.show();
        }

    }
}
