/*
 * Shows the user's chats of type "explore" in a paged, pull-to-refresh list. onCreateView binds
 * the views, creates the chats list that ChatAdapter displays, and requests page 1. A scroll
 * listener built from the fragment and layout manager handles later pages, and onRefresh empties
 * the list and starts again from page 1. Each request is enqueued with a ChatLoadCallback that
 * stores its page number. The callback appends the results, switches between the list and the
 * empty view, or shows an error or retry dialog whose retry repeats the same page.
 */
package com.belriza.metrol.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.belriza.metrol.R;
import com.belriza.metrol.models.GetAllChatModel;
import com.belriza.metrol.models.GetAllChatResponseModel;

import app.adapter.ChatAdapter;
import app.home.actions.ExploreChatEmptyListener;
import app.home.actions.ExploreChatItemListener;
import app.home.actions.ExploreChatScrollListener;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.EndlessScrollListener;
import app.network.ErrorDialog;
import app.network.RetrofitProvider;
import app.network.RetryDialog;
import app.prefs.UserPrefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The static nested callbacks and the listener classes built with this fragment reach its state
 * through these public fields.
 */
public class ExploreChatFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public RecyclerView recyclerView;

    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The adapter holds this same list instance, the callbacks append to it, and onRefresh clears
     * it, so it must not be replaced after onCreateView.
     */
    public List<GetAllChatModel> chats;

    public RelativeLayout emptyView;

    public ErrorDialog errorDialog;

    public UserPrefs session;

    public ChatAdapter adapter;

    public EndlessScrollListener scrollListener;

    public ExploreChatFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_explorechat, container, false);
        // Binding assigns recyclerView and swipeRefreshLayout through
        // ExploreChatFragment_ViewBinding, so it must run before those fields are used below.
        ButterKnife.bind(this, rootView);
        emptyView = rootView.findViewById(R.id.notfoundBuying);
        chats = new ArrayList<>();
        //Session class instance
        session = new UserPrefs(getActivity());
        // The empty view starts hidden; the first response decides whether it appears.
        emptyView.setVisibility(View.GONE);

        adapter = new ChatAdapter(getActivity(), chats, new ExploreChatItemListener(this));
        errorDialog = new ErrorDialog(getActivity(), new ExploreChatEmptyListener(this));

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        // Pages are numbered from 1, which is also the page onRefresh reloads.
        loadChats(1);
        //Recycler view scroll listener for pagination
        scrollListener = new ExploreChatScrollListener(this, llm);
        // onRefresh calls reset on this listener so that paging starts over after the list is
        // cleared.
        recyclerView.addOnScrollListener(scrollListener);
        swipeRefreshLayout.setOnRefreshListener(this);

        return rootView;
    }

    /**
     * Method to load chats of user from api call
     *
     * @param page page number
     */
    public void loadChats(int page) {
        // A service is created on each call from the shared Retrofit instance, and no progress
        // dialog is attached to it.
        ApiService apiService = RetrofitProvider.getRetrofit().create(ApiService.class);
        // Sends the auth header, the session user id, the page and the fixed list type "explore".
        Call<GetAllChatResponseModel> call = apiService.getChatList(BasicAuth.buildAuthHeader(),
                session.getUId(), page, "explore");
        // The call runs asynchronously, and the callback keeps the page so that a retry can
        // request it again.
        call.enqueue(new ChatLoadCallback(this, page));
    }

    @Override
    public void onRefresh() {
        // Clearing and notifying before the request starts means page 1 is appended to an empty
        // list, and the RecyclerView never shows rows that no longer exist.
        chats.clear();
        adapter.notifyDataSetChanged();
        scrollListener.reset();
        loadChats(1);
    }

    /**
     * Callback for loading additional chats
     */
    public static class ChatLoadCallback implements Callback<GetAllChatResponseModel> {
        /**
         * The callback holds the fragment until the call completes, and it reads the fragment's
         * views and list through these fields.
         */
        public final ExploreChatFragment fragment;
        public final int page;

        public ChatLoadCallback(ExploreChatFragment fragment, int page) {
            this.fragment = fragment;
            this.page = page;
        }

        @Override
        public void onResponse(@NonNull Call<GetAllChatResponseModel> call,
                               @NonNull Response<GetAllChatResponseModel> response) {
            // The refresh spinner is stopped before the detached check, so it is cleared on every
            // response.
            fragment.swipeRefreshLayout.setRefreshing(false);
            // The toast and dialogs below need the activity, which a detached fragment no longer has.
            if (fragment.getActivity() == null) return;
            // Retrofit gives a null body for a non-2xx response, and that case ends in the server
            // error dialog.
            GetAllChatResponseModel responseModel = response.body();
            if (responseModel != null) {
                if (responseModel.getStatus()) {
                    // A true status with no items only shows a toast. For example, an empty page 3
                    // after 40 loaded chats leaves those 40 chats visible.
                    if (responseModel.getData().size() > 0) {
                        fragment.chats.addAll(responseModel.getData());
                        fragment.adapter.notifyDataSetChanged();
                        fragment.emptyView.setVisibility(View.GONE);
                        fragment.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(fragment.getActivity(), "No Data", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //There is no more chats
                    if (fragment.chats.size() > 0) {
                        fragment.emptyView.setVisibility(View.GONE);
                        fragment.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        fragment.emptyView.setVisibility(View.VISIBLE);
                        fragment.recyclerView.setVisibility(View.GONE);
                    }
                }
            } else {
                //show server error dialog
                fragment.errorDialog.dialog.show();
            }
        }

        @Override
        public void onFailure(@NonNull Call<GetAllChatResponseModel> call, @NonNull Throwable t) {
            fragment.swipeRefreshLayout.setRefreshing(false);
            // The activity serves as the context for the retry dialog, so the method returns early
            // once the fragment is detached.
            Context context = fragment.getActivity();
            if (context == null) return;
            // Retrofit reports network-level failures as IOException, and only those get the retry
            // dialog; any other throwable gets the server error dialog.
            if (t instanceof IOException) {
                //network error
                RetryDialog dialog = new RetryDialog(context, new ChatRetryListener(this));
                // Any exception thrown while showing the dialog is dropped, and the callback ends
                // without further action.
                try {
                    dialog.dialog.show();
                } catch (Exception e) {

                }
            } else {
                //show server error dialog
                fragment.errorDialog.dialog.show();
            }
        }

        /**
         * Listener for getting retry response from the retry dialog
         */
        public static class ChatRetryListener implements RetryDialog.RetryListener {
            public final ChatLoadCallback callback;

            public ChatRetryListener(ChatLoadCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onRetry() {
                // The retry requests the stored page again without clearing chats, so its results
                // are appended after the rows already shown.
                callback.fragment.loadChats(callback.page);
            }

            @Override
            public void onCancel() {
                // Cancelling the retry dialog closes the hosting activity.
                callback.fragment.getActivity().finish();
            }
        }
    }
}
