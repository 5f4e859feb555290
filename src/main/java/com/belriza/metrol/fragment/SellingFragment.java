/*
 * Shows the user's selling chats in a RecyclerView and loads them from the server one page at a
 * time. onCreateView builds the list, adapter, error dialog and scroll listener, then requests
 * page 1. Each request's LoadChatsCallback appends results into the shared chats list that the
 * adapter displays. Pull to refresh clears the list and pagination state and starts again from
 * page 1.
 */
package com.belriza.metrol.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.belriza.metrol.R;
import com.belriza.metrol.models.GetAllChatModel;

import app.home.actions.SellingChatItemListener;
import app.home.actions.SellingEmptyListener;
import app.home.actions.SellingScrollListener;
import app.adapter.ChatAdapter;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.EndlessScrollListener;
import app.network.ErrorDialog;
import app.network.RetrofitProvider;
import app.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class SellingFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public SwipeRefreshLayout swipeRefrefreshLayout;
    /**
     * The adapter shares this list by reference, and LoadChatsCallback appends into it. The list
     * must be changed in place, never replaced.
     */
    public List<GetAllChatModel> chats;
    public RecyclerView recyclerView;
    public ChatAdapter adapter;
    public EndlessScrollListener paginationListener;
    public ErrorDialog errorDialog;
    public UserPrefs session;
    public RelativeLayout notFoundLayout;

    @Override
    public void onRefresh() {
        // Clearing and notifying come before reset and reload, so the new page 1 rows are not
        // appended to the old rows.
        chats.clear();
        adapter.notifyDataSetChanged();
        paginationListener.reset();
        loadChats(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selling, container, false);
        // Binding fills recyclerView and swipeRefrefreshLayout, which the lines below use.
        ButterKnife.bind(this, view);
        notFoundLayout = view.findViewById(R.id.notfoundSelling);

        chats = new ArrayList<>();
        session = new UserPrefs(getContext());
        notFoundLayout.setVisibility(View.GONE);
        adapter = new ChatAdapter(getContext(), chats, new SellingChatItemListener(this));
        errorDialog = new ErrorDialog(getContext(), new SellingEmptyListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The request is enqueued and runs asynchronously, so its callback runs after this method
        // finishes and the listeners below are set.
        loadChats(1);

        paginationListener = new SellingScrollListener(this, layoutManager);
        recyclerView.addOnScrollListener(paginationListener);
        swipeRefrefreshLayout.setOnRefreshListener(this);
        return view;
    }

    public void loadChats(final int pagenumber) {
        // A new ApiService is created from the shared Retrofit instance on every call.
        ApiService apiService = RetrofitProvider.getRetrofit().create(ApiService.class);
        // Sends the auth header, the user id from UserPrefs, the page number and the fixed value
        // "seller". The page number is also given to the callback for retries.
        apiService.getChatList(BasicAuth.buildAuthHeader(), session.getUId(), pagenumber, "seller")
                .enqueue(new LoadChatsCallback(this, pagenumber));
    }
}
