/*
 * Handles getChat replies for both modes. A new-message page is reversed, appended at the end,
 * scrolled into view, and the next poll is scheduled 2 seconds later. An older page is inserted at
 * the top, and an empty page or a false status stops further paging. A failure or a missing body
 * opens a retry dialog.
 */
package com.belriza.metrol.activity;

import android.util.Log;
import android.view.View;

import com.belriza.metrol.models.ChatModel;
import com.belriza.metrol.models.ChatResponseModel;

import app.network.RetryDialog;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatMessagesCallback implements Callback<ChatResponseModel> {
    public final ChatActivity activity;
    public final boolean isNewRequest;

    public ChatMessagesCallback(ChatActivity activity, boolean isNewRequest) {
        this.activity = activity;
        this.isNewRequest = isNewRequest;
    }

    @Override
    public void onResponse(Call<ChatResponseModel> call, Response<ChatResponseModel> response) {
        // After destroy the reply is dropped, so no view is touched and no new poll is posted;
        // otherwise a request still in flight when onDestroy ran would restart the loop.
        if (activity.isDestroyed()) return;

        activity.loadingDialog.dismiss();
        if (!isNewRequest) {
            activity.progressbar.setVisibility(View.GONE);
        }

        ChatResponseModel model = response.body();
        if (model == null) {
            onFailure(call, new Exception(response.message()));
            return;
        }
        if (model.getStatus()) {
            if (model.getData().size() > 0) {
                if (isNewRequest) {
                    // Reverse the list before adding new messages
                    List<ChatModel> reversedList = model.getData();
                    // Reverses the returned list in place before it is appended to the end of
                    // chatModels.
                    Collections.reverse(reversedList);

                    // Add all new messages at once
                    activity.chatModels.addAll(reversedList);
                    activity.chatAdapter.notifyDataSetChanged();

                    // Scroll to the latest message
                    activity.recyclerView.post(new ScrollToLatestTask(this));
                } else {
                    // For pagination, add older messages one by one at the top
                    for (ChatModel chatModel : model.getData()) {
                        // Each item goes to index 0, so the page ends up reversed above the old
                        // first item. Example: data [A, B, C] gives [C, B, A, …older first…].
                        activity.chatModels.add(0, chatModel);
                        activity.chatAdapter.notifyItemRangeInserted(0, 1);
                    }
                }
            } else {
                if (!isNewRequest) {
                    // An empty older page ends paging; an empty new page only leads to the next
                    // poll.
                    activity.canLoadMore = false;
                }
            }
        } else {
            if (!isNewRequest) {
                activity.canLoadMore = false;
            }
        }
        if (isNewRequest) {
            Log.d(activity.TAG, "onResponse: new request");
            // A null body returns before this point and onFailure posts nothing, so a failed
            // refresh pauses polling until the user taps Retry.
            activity.handler.postDelayed(activity.refreshRunnable, 2000);
        } else {
            Log.d(activity.TAG, "onResponse: Old request");
        }
    }

    @Override
    public void onFailure(Call<ChatResponseModel> call, Throwable t) {
        activity.loadingDialog.dismiss();
        if (!isNewRequest) {
            activity.progressbar.setVisibility(View.GONE);
        }
        Log.d(activity.TAG, "onFailure: " + t.getMessage());

        RetryDialog retryDialog = new RetryDialog(activity, new ChatLoadRetryListener(this));
        try {
            retryDialog.dialog.show();
        } catch (Exception e) {
        }
    }
}
