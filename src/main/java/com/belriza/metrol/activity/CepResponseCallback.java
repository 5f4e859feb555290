/*
 * Handles one page of the CEP list. Rows are appended to the activity's cepList, and each row's
 * checked state is appended to checkedStates in the same order. An empty page or a false status
 * turns the footer off. Afterwards the screen switches between the list and the not-found view. On
 * failure, cancelled calls stop after the spinner is cleared, network errors offer a page-1 retry,
 * and other errors show the error dialog.
 */
package com.belriza.metrol.activity;

import android.util.Log;
import android.view.View;

import com.belriza.metrol.models.CepModel;
import com.belriza.metrol.models.CepResponseModel;

import app.network.RetryDialog;


import java.io.IOException;

import retrofit2.Callback;
import retrofit2.Response;

public class CepResponseCallback implements Callback<CepResponseModel> {
    public final CEPListActivity activity;
    /**
     * Kept so that CepRetryListener can reload for the same city.
     */
    public final String cityId;

    public CepResponseCallback(CEPListActivity activity, String cityId) {
        this.activity = activity;
        this.cityId = cityId;
    }

    @Override
    public void onResponse(retrofit2.Call<CepResponseModel> call, Response<CepResponseModel> response) {
        // The spinner is stopped first, whatever the outcome.
        activity.swipeRefrefreshLayout.setRefreshing(false);
        CepResponseModel cepResponse = response.body();
        if (cepResponse != null) {
            if (cepResponse.getStatus()) {
                if (cepResponse.getData().size() > 0) {
                    activity.cepList.addAll(cepResponse.getData());
                    activity.adapter.notifyDataSetChanged();

                    // States are added in the same order as the rows, so index i in both lists
                    // refers to the same CEP; the save diff depends on this.
                    for (CepModel cep : cepResponse.getData()) {
                        activity.checkedStates.add(cep.isChecked());
                    }

                } else {
                    // An empty page means there are no more rows, so the footer is hidden.
                    activity.adapter.hasFooter = false;
                    activity.adapter.notifyDataSetChanged();
                }

            } else {
                activity.adapter.hasFooter = false;
                activity.adapter.notifyDataSetChanged();
            }
            // Checks the total list, so an empty later page still leaves earlier rows visible.
            if (activity.cepList.size() > 0) {
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.notFoundLayout.setVisibility(View.GONE);

            } else {
                activity.recyclerView.setVisibility(View.GONE);
                activity.notFoundLayout.setVisibility(View.VISIBLE);

            }
        } else {
            activity.errorHelper.dialog.show();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<CepResponseModel> call, Throwable t) {
        activity.swipeRefrefreshLayout.setRefreshing(false);
        // A call cancelled by a newer loadCeps ends here without any dialog.
        if (call.isCanceled()) {
            return;
        }
        if (t instanceof IOException) {
            RetryDialog retry = new RetryDialog(activity, new CepRetryListener(this));
            try {
                retry.dialog.show();
            } catch (Exception ignored) {

            }
        } else {
            activity.errorHelper.dialog.show();
        }

        Log.w(CEPListActivity.TAG, new StringBuilder("onFailure: ").append(t.getMessage()).toString());
        // The footer is hidden after any failure that was not a cancellation.
        activity.adapter.hasFooter = false;

    }
}
