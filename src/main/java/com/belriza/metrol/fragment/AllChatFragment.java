/*
 * Shows the signed-in user's chats as a list that loads one page at a time from the server through
 * Retrofit. onCreateView builds the list, adapter, dialogs and session, requests page 1, and then
 * attaches a scroll listener and swipe-to-refresh. Each successful page is appended to chatList,
 * which the adapter shares, so pages pile up until onRefresh clears them and starts again from
 * page 1. Network failures offer a retry of the same page, and other failures show the error
 * dialog.
 */
package com.belriza.metrol.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.belriza.metrol.R;
import com.belriza.metrol.models.GetAllChatModel;
import com.belriza.metrol.models.GetAllChatResponseModel;

import app.adapter.ChatAdapter;
import app.home.actions.AllChatEmptyListener;
import app.home.actions.AllChatItemListener;
import app.home.actions.AllChatScrollListener;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.EndlessScrollListener;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;
import app.network.RetryDialog;
import app.prefs.UserPrefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllChatFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public RecyclerView recyclerViewChat;
    public ChatAdapter adapter;
    public List<GetAllChatModel> chatList;
    public ProgressDialog loadingDialog;

    public UserPrefs userSession;

    public SwipeRefreshLayout swipeRefrefreshLayout;

    public EndlessScrollListener scrollListener;
    public RelativeLayout notFoundLayout;
    public ErrorDialog errorDialog;

    public void loadChats(final int page) {

        // Only page 1 shows the blocking dialog, so later pages load without one.
        if (page == 1) loadingDialog.show();

        Call<GetAllChatResponseModel> call = RetrofitProvider.getRetrofit()
                .create(ApiService.class)
                .getChatList(BasicAuth.buildAuthHeader(), userSession.getUId(), page, "all");

        call.enqueue(new Callback<GetAllChatResponseModel>() {
            @Override
            public void onResponse(Call<GetAllChatResponseModel> call, Response<GetAllChatResponseModel> response) {
                // The refresh spinner is stopped on every response, whatever the page.
                swipeRefrefreshLayout.setRefreshing(false);

                if (page == 1) loadingDialog.dismiss();
                // The toast and dialog below need a live activity.
                if (AllChatFragment.this.getActivity() == null) {
                    return;
                }


                if (response.body() != null) {
                    GetAllChatResponseModel responseModel = response.body();
                    // When status is false nothing is appended, and the visible view depends on
                    // what is already loaded: a false status on page 3 after two good pages keeps
                    // the list showing.
                    if (responseModel.getStatus()) {

                        // A true status with empty data only shows a toast and leaves the
                        // visibility as it was.
                        if (responseModel.getData().size() > 0) {


                            // Rows are appended rather than replaced, so only onRefresh empties
                            // the list.
                            chatList.addAll(responseModel.getData());
                            adapter.notifyDataSetChanged();
                            notFoundLayout.setVisibility(View.GONE);
                            recyclerViewChat.setVisibility(View.VISIBLE);

                        } else {

                            Toast.makeText(getActivity(), "No Data", Toast.LENGTH_SHORT).show();

                        }
                    } else {

                        if (chatList.size() > 0) {

                            notFoundLayout.setVisibility(View.GONE);
                            recyclerViewChat.setVisibility(View.VISIBLE);
                        } else {
                            notFoundLayout.setVisibility(View.VISIBLE);
                            recyclerViewChat.setVisibility(View.GONE);
                        }
                    }


                } else {

                    // Retrofit gives a null body for unsuccessful HTTP codes, so those responses
                    // end up here.
                    errorDialog.dialog.show();
                }
            }

            @Override
            public void onFailure(Call<GetAllChatResponseModel> call, Throwable t) {

                swipeRefrefreshLayout.setRefreshing(false);
                if (page == 1) loadingDialog.dismiss();
                if (AllChatFragment.this.getActivity() == null) {
                    return;
                }

                // Retrofit reports network-level failures as IOException, so only those get a
                // retry; other errors, such as a body that fails to parse, get the error dialog.
                if (t instanceof IOException) {

                    RetryDialog retryDialog = new RetryDialog(AllChatFragment.this.getActivity(), new RetryDialog.RetryListener() {

                        @Override
                        public void onRetry() {

                            // The same page number is requested again, so rows that are already
                            // loaded are kept.
                            loadChats(page);

                        }

                        @Override
                        public void onCancel() {

                            // Cancelling closes the whole hosting activity, not just this
                            // fragment.
                            AllChatFragment.this.getActivity().finish();

                        }
                    });


                    // Any exception from showing the dialog is caught and ignored, so it does not
                    // escape the callback.
                    try {
                        retryDialog.dialog.show();
                    } catch (Exception e) {

                    }

                } else {

                    errorDialog.dialog.show();
                }
            }
        });
    }

    @Override
    public void onRefresh() {

        // The list is cleared and the adapter notified before page 1 is requested, so the adapter
        // never shows stale rows and the new rows are not added after the old ones.
        chatList.clear();
        adapter.notifyDataSetChanged();
        scrollListener.reset();
        loadChats(1);


    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        View v = layoutInflater.inflate(R.layout.fragment_allchat, container, false);
        // ButterKnife finds AllChatFragment_ViewBinding, which sets recyclerViewChat and
        // swipeRefrefreshLayout; both are used further down.
        ButterKnife.bind(this, v);
        notFoundLayout = v.findViewById(R.id.notfoundAll);
        userSession = new UserPrefs(getActivity());
        // The adapter gets this same list instance, so the callbacks change it in place and then
        // call notifyDataSetChanged.
        chatList = new ArrayList<>();
        loadingDialog = new ProgressDialog(getActivity());
        // The not-found view stays hidden until a response with a false status arrives while the
        // list is empty.
        notFoundLayout.setVisibility(View.GONE);
        adapter = new ChatAdapter(getActivity(), chatList, new AllChatItemListener(this));
        errorDialog = new ErrorDialog(getActivity(), new AllChatEmptyListener(this));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AllChatFragment.this.getActivity());

        recyclerViewChat.setLayoutManager(mLayoutManager);
        recyclerViewChat.setAdapter(adapter);

        loadChats(1);
        scrollListener = new AllChatScrollListener(this, mLayoutManager);
        recyclerViewChat.addOnScrollListener(scrollListener);
        // The refresh listener is set after scrollListener exists, because onRefresh calls
        // scrollListener.reset().
        swipeRefrefreshLayout.setOnRefreshListener(this);


        return v;
    }
}
