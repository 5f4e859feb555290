/*
 * Handles the reply to one chat-list page request for a SellingFragment and updates that
 * fragment's list. It reads and writes the fragment's public fields directly: chats, adapter, the
 * two layouts and errorDialog. Those fields must therefore exist before the reply arrives. Network
 * failures open a retry dialog, and its listener asks for the same page again through this
 * callback's stored page.
 */
package com.belriza.metrol.fragment;

import android.view.View;
import android.widget.Toast;

import com.belriza.metrol.models.GetAllChatResponseModel;

import app.network.RetryDialog;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadChatsCallback implements Callback<GetAllChatResponseModel> {
    public final SellingFragment fragment;
    /**
     * Page this request asked for, kept so that a retry reloads the same page.
     */
    public final int page;

    public LoadChatsCallback(SellingFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResponse(Call<GetAllChatResponseModel> call, Response<GetAllChatResponseModel> response) {
        // The refresh spinner stops before the activity check, so it stops even when the rest of
        // the handling is skipped.
        fragment.swipeRefrefreshLayout.setRefreshing(false);
        // The fragment may already be detached, and the toast and dialog need an activity.
        if (fragment.getActivity() == null) return;
        GetAllChatResponseModel chatResponse = response.body();
        if (chatResponse != null) {
            // With a true status and non-empty data, the rows are appended. With a true status and
            // empty data, only a toast shows, and the existing rows and visibility stay as they
            // were.
            if (chatResponse.getStatus()) {
                if (chatResponse.getData().size() > 0) {
                    // Rows are appended, not replaced, so a fresh page 1 depends on onRefresh
                    // having cleared chats first.
                    fragment.chats.addAll(chatResponse.getData());
                    fragment.adapter.notifyDataSetChanged();
                    fragment.notFoundLayout.setVisibility(View.GONE);
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(fragment.getContext(), "No Data", Toast.LENGTH_SHORT).show();
                }
            } else {
                // With a false status, the list stays visible if earlier pages already loaded
                // rows. Only an empty list switches to the not-found layout.
                if (fragment.chats.size() > 0) {
                    fragment.notFoundLayout.setVisibility(View.GONE);
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    fragment.notFoundLayout.setVisibility(View.VISIBLE);
                    fragment.recyclerView.setVisibility(View.GONE);
                }
            }
        } else {
            // Retrofit gives a null body for unsuccessful responses, so any such reply lands on
            // the generic error dialog.
            fragment.errorDialog.dialog.show();
        }
    }

    @Override
    public void onFailure(Call<GetAllChatResponseModel> call, Throwable t) {
        fragment.swipeRefrefreshLayout.setRefreshing(false);
        if (fragment.getActivity() == null) return;
        // Network failure: offer to retry the same page
        if (t instanceof IOException) {
            RetryDialog retryDialog = new RetryDialog(fragment.getActivity(), new NoConnectionListener(this));
            // Any exception thrown while showing the dialog is swallowed, and the callback simply
            // ends.
            try {
                retryDialog.dialog.show();
            } catch (Exception ignored) {
            }
        } else {
            fragment.errorDialog.dialog.show();
        }
    }
}
