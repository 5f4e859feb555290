/*
 * Handles the reply to a delete request from AdsFragment.deleteAds, first hiding the loading
 * dialog. On success it reloads the list from page 1, and on a refusal it shows the server's
 * message. On an empty body or a failed call it offers a retry that resends the same ids.
 */
package com.belriza.metrol.fragment;

import android.widget.Toast;

import com.belriza.metrol.models.StatusModel;

import app.network.RetryDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteCallback implements Callback<StatusModel> {
    public final AdsFragment fragment;
    /**
     * Kept so that DeleteRetryListener can resend exactly these ids.
     */
    public final List ids;

    public DeleteCallback(AdsFragment fragment, List ids ) {
        this.fragment = fragment;
        this.ids = ids;
    }

    @Override
    public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
        fragment.loadingDialog.dismiss();
        StatusModel model = response.body();
        // An empty body (an error reply) offers the same retry as a failed call.
        if(model == null){
            new RetryDialog(fragment.getActivity(), new DeleteRetryListener(this)).dialog.show();
        }else if(model.getStatus()){
            Toast.makeText(fragment.getContext(), "Deleted Successfully",
                    Toast.LENGTH_SHORT).show();
            // The deleted row is not removed locally. Instead the list is emptied and rebuilt from
            // page 1, so it matches the server.
            fragment.products.clear();
            fragment.adapter.notifyDataSetChanged();
            fragment.loadPage(1);
            fragment.scrollListener.reset();
        }else{
            Toast.makeText(fragment.getContext(), model.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<StatusModel> call, Throwable t) {
        fragment.loadingDialog.dismiss();
        // The retry dialog offers to send the same deletion again.
        new RetryDialog(fragment.getActivity(), new DeleteRetryListener(this)).dialog.show();
        Toast.makeText(fragment.getContext(), t.getMessage(),
                Toast.LENGTH_SHORT).show();
    }


}
