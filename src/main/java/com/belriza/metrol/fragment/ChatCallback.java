/*
 * Handles the reply to one page request from BuyingFragment.loadChats, writing straight into the
 * fragment's public fields. It stores the page number so that ErrorDialogListener can resend the
 * same request after a network failure. A body with data appends rows and shows the list. A null
 * body or a non-network failure shows the fragment's error dialog, and a network failure shows a
 * retry dialog.
 */
package com.belriza.metrol.fragment;

import android.view.View;

import com.belriza.metrol.models.GetAllChatResponseModel;

import app.network.RetryDialog;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatCallback implements Callback<GetAllChatResponseModel> {
    public final BuyingFragment fragment;
    public final int page;

    public ChatCallback(BuyingFragment fragment, int page) {

        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResponse(Call<GetAllChatResponseModel> call, Response<GetAllChatResponseModel> response) {
        // Stopped first, so the refresh spinner ends on every reply, including error replies.
        fragment.swipeRefrefreshLayout.setRefreshing(false);
        GetAllChatResponseModel result = response.body();
        // A null body, as Retrofit gives for an unsuccessful HTTP status, falls through to the
        // error dialog.
        if (result != null) {
            // Rows that arrive show the list; a false status switches between the empty layout and
            // the list, and a true status with no data leaves both views as they are.
            if (result.getStatus()) {
                if (result.getData().size() > 0) {
                    // Appended, not replaced, so page 2 follows page 1; onRefresh empties the list
                    // before asking for page 1 again.
                    fragment.chats.addAll(result.getData());
                    fragment.adapter.notifyDataSetChanged();
                    fragment.notFoundLayout.setVisibility(View.GONE);
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                }
            } else {
                // Rows from earlier pages keep the list visible: a false status on page 3 after 20
                // loaded rows leaves the list shown, while a false status with nothing loaded
                // shows the empty layout.
                if (fragment.chats.size() > 0) {
                    fragment.notFoundLayout.setVisibility(View.GONE);
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    fragment.notFoundLayout.setVisibility(View.VISIBLE);
                    fragment.recyclerView.setVisibility(View.GONE);
                }
            }
        } else {
            fragment.errorDialog.dialog.show();
        }
    }

    @Override
    public void onFailure(Call<GetAllChatResponseModel> call, Throwable t) {
        fragment.swipeRefrefreshLayout.setRefreshing(false);
        // The retry and error dialogs need an Activity, so a detached fragment stops after the
        // spinner is cleared.
        if(fragment.getActivity() == null){
            return;
        }
        // IOException means a network problem, which can be retried for this same page; any other
        // throwable gets the general error dialog.
        if (t instanceof IOException) {
            //network error
            RetryDialog dialog = new RetryDialog(fragment.getActivity(), new ErrorDialogListener(this));
            // If showing the retry dialog throws, the exception is dropped and no dialog appears.
            try {
                dialog.dialog.show();
            } catch (Exception e) {
            }

        } else {
            //general error
            fragment.errorDialog.dialog.show();
        }
    }
}
