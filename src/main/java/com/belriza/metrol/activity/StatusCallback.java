/*
 * Handles the reply to a status change sent by PostDetailActivity.updateStatus and, on success,
 * updates that activity's buttons and its product's status. A network failure shows a retry dialog
 * backed by StatusRetryListener, which resends the same ids and status.
 */
package com.belriza.metrol.activity;

import android.util.Log;
import android.view.View;

import com.belriza.metrol.models.StatusModel;

import app.network.RetryDialog;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatusCallback implements Callback<StatusModel> {

    public final PostDetailActivity activity;
    public final String status;
    /**
     * The status and ids are kept so a retry can rebuild the same request.
     */
    public final List list;

    public StatusCallback(PostDetailActivity activity, String status, List list) {
        this.activity = activity;
        this.status = status;
        this.list = list;
    }

    @Override
    public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
        activity.progressDialog.dismiss();
        StatusModel model = response.body();
        if (model != null) {
            // For example, "inactive" sets the button to "Active" and hides the sold controls; the
            // product's status is written last, so the next onActiveClick sends "active".
            if (model.getStatus()) {
                if (status.equals("sold")) {
                    activity.linearAction.setVisibility(View.GONE);
                    activity.linearsold.setVisibility(View.VISIBLE);
                } else if (status.equals("active")) {
                    activity.btnActive.setText("Inactive");
                    activity.linearsold.setVisibility(View.GONE);
                    activity.btnSold.setVisibility(View.VISIBLE);
                } else if (status.equals("inactive")) {
                    activity.btnActive.setText("Active");
                    activity.linearsold.setVisibility(View.GONE);
                    activity.btnSold.setVisibility(View.GONE);
                }
                activity.product.setAmStatus(status);
            } else {
                Log.w(PostDetailActivity.TAG, "onResponse: " + model.getMessage());
            }
        } else {
            activity.errorDialog.dialog.show();
        }
    }

    @Override
    public void onFailure(Call<StatusModel> call, Throwable t) {
        activity.progressDialog.dismiss();
        Log.w(PostDetailActivity.TAG, "onFailure: " + t.getMessage());
        // Only IOException gets a retry; other failures show the error dialog.
        if (t instanceof IOException) {
            RetryDialog retryDialog = new RetryDialog(activity, new StatusRetryListener(this));
            try {
                retryDialog.dialog.show();
            } catch (Exception e) {

            }
        } else {
            activity.errorDialog.dialog.show();
        }
    }
}
