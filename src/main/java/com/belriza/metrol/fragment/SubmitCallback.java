/*
 * Handles the reply to the addAd upload started by EarnFragment.sendToServer and keeps the form
 * values so a retry can resend them. A true status shows a toast, sets RESULT_OK on the activity
 * and goes back. A false status shows the server message in a toast. A missing body or a
 * non-network failure shows the fragment's error dialog, and a network failure offers a retry
 * through SubmitRetryListener.
 */
package com.belriza.metrol.fragment;

import android.app.Activity;
import android.widget.Toast;

import com.belriza.metrol.models.StatusModel;

import app.network.RetryDialog;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitCallback implements Callback<StatusModel> {

    public final EarnFragment fragment;

    /**
     * Fields are final and public so SubmitRetryListener can read them when it resends.
     */
    public final String subCategoryId;
    public final String price;
    /**
     * blank carries the online argument, which the save handler passes as an empty string.
     */
    public final String description, blank, pages, diagrams, duration, topic;


    public SubmitCallback(EarnFragment fragment, String subCategoryId, String price, String description, String blank, String pages, String diagrams, String duration, String topic) {
        this.fragment = fragment;
        this.subCategoryId = subCategoryId;
        this.price = price;
        this.description = description;
        this.blank = blank;
        this.pages = pages;
        this.diagrams = diagrams;
        this.duration = duration;
        this.topic = topic;
    }


    @Override
    public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {

        fragment.progressDialog.dismiss();
        // Returns once the fragment is detached, since the toasts and result need an activity.
        if (fragment.getActivity() == null) return;

        StatusModel model = response.body();
        if (model != null) {

            if (model.getStatus()) {
                Toast.makeText(fragment.getContext(), "Added Successfully.", Toast.LENGTH_SHORT).show();
                fragment.getActivity().setResult(Activity.RESULT_OK);
                // Leaves the form through the activity's back handling once the result code is
                // set.
                fragment.getActivity().onBackPressed();
            } else {
                Toast.makeText(fragment.getContext(), model.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else {
            fragment.errorDialog.dialog.show();
        }

    }

    @Override
    public void onFailure(Call<StatusModel> call, Throwable t) {

        fragment.progressDialog.dismiss();
        if (fragment.getActivity() == null) return;
        // Only IOException, the network case, gets a retry dialog; if that dialog cannot be shown,
        // the exception is swallowed.
        if (t instanceof IOException) {
            RetryDialog retryDialog = new RetryDialog(fragment.getActivity(), new SubmitRetryListener(this));
            try {
                retryDialog.dialog.show();
            } catch (Exception e) {
                return;
            }
        } else {
            fragment.errorDialog.dialog.show();
        }
    }
}
