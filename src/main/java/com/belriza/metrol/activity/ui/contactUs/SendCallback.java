/*
 * Handles the reply to a contact-form send for ContactUsFragment. It keeps the fragment and the
 * sent values so that a NetworkErrorListener can resend them. Both the response path and the
 * failure path dismiss the fragment's progress dialog first.
 */
package com.belriza.metrol.activity.ui.contactUs;

import android.widget.Toast;

import com.belriza.metrol.models.StatusModel;

import app.network.RetryDialog;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendCallback implements Callback<StatusModel> {


    public final ContactUsFragment fragment;
    public final String email;
    public final String subject;
    public final String message;

    public SendCallback(ContactUsFragment fragment, String email, String subject, String message) {
        this.fragment = fragment;
        this.email = email;
        this.subject = subject;
        this.message = message;
    }

    @Override
    public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
        fragment.progressDialog.dismiss();
        // As on failure, nothing is shown once the fragment has left its activity.
        if (fragment.getActivity() == null) {
            return;
        }
        StatusModel response1 = response.body();
        if (response1 != null) {
            // Success clears all three inputs; a false status leaves them in place and shows the
            // server's message.
            if (response1.getStatus()) {
                Toast.makeText(fragment.getContext(), "Sent Successfully", Toast.LENGTH_SHORT).show();
                fragment.edtEmail.setText("");
                fragment.edtMessage.setText("");
                fragment.edtsubject.setText("");
            } else {
                Toast.makeText(fragment.getContext(), response1.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // A null body, which Retrofit returns for non-2xx codes, opens the fragment's error
            // dialog.
            fragment.errorDialog.dialog.show();
        }
    }

    @Override
    public void onFailure(Call<StatusModel> call, Throwable t) {
        fragment.progressDialog.dismiss();

        if (fragment.getActivity() == null) {
            return;
        }
        // Only network IOExceptions get a retry dialog, whose listener reuses the values in this
        // callback; other failures open the error dialog.
        if (t instanceof IOException) {
            RetryDialog retryDialog = new RetryDialog(fragment.getActivity(), new NetworkErrorListener(this));
            try {
                retryDialog.dialog.show();
            } catch (Exception ignore) {

            }


        } else {
            fragment.errorDialog.dialog.show();

        }
    }

}
