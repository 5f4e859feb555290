/*
 * Handles the reply to the ad upload that OtherFragment.sendToServer enqueues, and keeps the form
 * values it was sent with so AddPostRetryListener can resend them. Both paths dismiss the
 * fragment's progress dialog and stop if the fragment has no Activity. A true status closes the
 * screen, a false one toasts the server message, and an IOException offers a retry.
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

public class AddPostCallback
        implements Callback<StatusModel> {

    /**
     * The fragment's progressDialog, errorDialog and Activity are used on every reply, so
     * onCreateView must have run before the call is enqueued.
     */
    public final OtherFragment fragment;
    public final String title;
    public final String description;
    public final String price;
    public final String pages;
    public final String diagram;
    public final String duration;
    public final String topic;
    public final String note;

    public AddPostCallback(OtherFragment fragment, String title, String description, String price, String pages, String diagram, String duration, String topic, String note) {
        this.fragment = fragment;
        this.title = title;
        this.description = description;
        this.price = price;
        this.pages = pages;
        this.diagram = diagram;
        this.duration = duration;
        this.topic = topic;
        this.note = note;
    }

    @Override
    public void onResponse(Call<StatusModel> call,
                  Response<StatusModel> response) {
        fragment. progressDialog.dismiss();
        // Stops here if the fragment has detached, because the toast and result need a live Activity.
        if (fragment.getActivity() == null) {
            return;
        }
        // In Retrofit, body() is null for non-2xx replies, so those replies get the generic error
        // dialog.
        if (response.body() != null) {
            StatusModel model = response.body();
            if (model.getStatus()) {
                Toast.makeText(fragment.getActivity(), "Added Successfully.", Toast.LENGTH_SHORT).show();
                // The result is set before onBackPressed so the caller sees RESULT_OK when this
                // screen closes.
                fragment.getActivity().setResult(Activity.RESULT_OK);
                fragment.getActivity().onBackPressed();
            } else {
                Toast.makeText(fragment.getActivity(), model.getMessage(), Toast.LENGTH_SHORT).show();
            }


        } else
            fragment.errorDialog.dialog.show();
    }

    @Override
    public void onFailure(Call<StatusModel> call,
                  Throwable t) {
        fragment.progressDialog.dismiss();


        if (fragment.getActivity() == null) {
            return;
        }

        if (t instanceof IOException) {
            RetryDialog retryDialog = new RetryDialog(fragment.getActivity(), new AddPostRetryListener(this));

            // Any exception from show() is swallowed, and no dialog appears.
            try {
                retryDialog.dialog.show();
            } catch (Exception e) {

            }
        } else {
            fragment. errorDialog.dialog.show();
        }

    }

}
