/*
 * Handles the reply to one page request for SearchActivity's city list, writing results straight
 * into that activity's public fields. Both outcomes first stop the pull-to-refresh spinner and
 * close the loader. A good page is appended to activity.cities, and a network IOException opens a
 * retry dialog whose listener reloads the same page through this callback's page field.
 */
package com.belriza.metrol.activity;

import android.widget.Toast;

import com.belriza.metrol.models.CityResponseModel;

import app.network.RetryDialog;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CityResponseCallback implements Callback<CityResponseModel> {
    final SearchActivity activity;
    final int page;

    public CityResponseCallback(SearchActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onResponse(Call<CityResponseModel> call, Response<CityResponseModel> response) {
        activity.swipeRefrefreshLayout.setRefreshing(false);
        activity.loader.dismiss();
        // A null body, as Retrofit gives for a non-success HTTP status, goes to the shared error
        // dialog instead.
        CityResponseModel cityResponseModel = response.body();
        if (cityResponseModel != null) {
            if (cityResponseModel.getStatus()) {
                if (cityResponseModel.getData().size() > 0) {
                    // Pages are appended and never replace earlier ones, so onRefresh clears the
                    // list before asking for page 1 again.
                    activity.cities.addAll(cityResponseModel.getData());
                    activity.cityAdapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(activity.getApplicationContext(), cityResponseModel.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.errorDialog.dialog.show();
        }
    }

    @Override
    public void onFailure(Call<CityResponseModel> call, Throwable t) {
        activity.swipeRefrefreshLayout.setRefreshing(false);
        activity.loader.dismiss();
        if (t instanceof IOException) {
            RetryDialog retryDialog = new RetryDialog(activity, new CityRetryListener(this));
            // Errors thrown while showing the dialog are swallowed so that they do not escape the
            // callback.
            try {
                retryDialog.dialog.show();
            } catch (Exception ignored) {
            }
        } else {
            activity.errorDialog.dialog.show();
        }
    }
}
