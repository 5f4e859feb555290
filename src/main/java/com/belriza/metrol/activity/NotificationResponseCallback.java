/*
 * Handles one page reply for NotificationActivity, reading and updating the activity's public
 * fields directly. A successful page is appended; a false status turns off the adapter footer; a
 * missing body or a non-network failure shows the error dialog; a network failure offers a retry
 * of the same page.
 */
package com.belriza.metrol.activity;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.belriza.metrol.models.NotificationResponseModel;

import app.network.RetryDialog;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationResponseCallback implements Callback<NotificationResponseModel> {

    public final NotificationActivity activity;

    public final int page;

    public NotificationResponseCallback(NotificationActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onResponse(@NonNull Call<NotificationResponseModel> call, @NonNull Response<NotificationResponseModel> response) {
        // Dismissed first so the spinner ends whatever the outcome.
        activity.progressDialog.dismiss();

        NotificationResponseModel responseModel = response.body();

        if (responseModel != null) {
            if (responseModel.getStatus()){

                activity.notifications.addAll(responseModel.getData());
                activity.adapter.notifyDataSetChanged();

            }else {
                // With a false status no items are added, and the adapter's footer flag is cleared
                // before redrawing.
                activity.adapter.showFooter = false;
                activity.adapter.notifyDataSetChanged();

                Log.w(NotificationActivity.TAG,"onResponse: " + response.raw().networkResponse());
            }
        }
        else {
            activity.errorDialog.dialog.show();
        }

        // The choice depends on everything loaded so far, not just this page: page 1 with 5 items
        // followed by a false page 2 keeps the list visible.
        if ( activity.notifications.size() > 0 ) {
            activity.rvNotification.setVisibility(View.VISIBLE);
            activity.rlNotFound.setVisibility(View.GONE);

        }
        else {
            activity.rvNotification.setVisibility(View.GONE);
            activity.rlNotFound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(@NonNull Call<NotificationResponseModel> call, @NonNull Throwable t) {
        activity.progressDialog.dismiss();

        // An IOException means the request did not complete over the network; other throwables go
        // to the error dialog.
        if (t instanceof IOException) {
            RetryDialog dialog = new RetryDialog(activity, new NotificationRetryListener(NotificationResponseCallback.this));
            // An exception from show() is ignored so the failure handler cannot crash.
            try {
                dialog.dialog.show();
            } catch (Exception exception) {
            }

            Log.w(NotificationActivity.TAG,"onFailure: " + t.getMessage());
        }
        else {
            activity.errorDialog.dialog.show();
        }
    }
}
