/*
 * Shows the user's chats in the "buyer" role as a list with pull-to-refresh and an empty-state
 * layout. onCreateView builds the list, adapter and error dialog, requests page 1, then attaches a
 * BuyingScrollListener built from the layout manager. Every request goes through loadChats, whose
 * ChatCallback appends rows to the shared chats list and switches between the list and the empty
 * layout. onRefresh empties the list and resets the scroll listener before asking for page 1
 * again. The fields are public so that ChatCallback and the action listeners can read and change
 * them directly.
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

import app.adapter.ChatAdapter;
import app.home.actions.BuyingChatItemListener;
import app.home.actions.BuyingEmptyListener;
import app.home.actions.BuyingScrollListener;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.EndlessScrollListener;
import app.network.ErrorDialog;
import app.network.RetrofitProvider;
import app.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class BuyingFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Backing list shared with the adapter: ChatCallback appends each page to it and onRefresh
     * empties it.
     */
    public List<GetAllChatModel> chats;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefrefreshLayout;
    public EndlessScrollListener scrollListener;
    public ErrorDialog errorDialog;
    public ChatAdapter adapter;
    public UserPrefs sessionManager;
    public RelativeLayout notFoundLayout;

    public BuyingFragment() {
        // Required empty public constructor
    }

    /**
     * Asks for one page of chats in the "buyer" role; the callback keeps the same page number so a
     * retry after a network error resends that page.
     */
    public void loadChats(final int page) {
        ApiService cepService  = RetrofitProvider.getRetrofit().create(ApiService.class);
        cepService.getChatList(BasicAuth.buildAuthHeader(), sessionManager.getUId(), page, "buyer").enqueue(new ChatCallback(this, page));
    }


    @Override
    public void onRefresh() {
        // The callback only appends, so the list must be emptied first or page 1 would be shown
        // twice.
        chats.clear();
        adapter.notifyDataSetChanged();
        // Resetting lets the scroll listener start counting pages from the beginning, matching the
        // fresh page 1 request.
        scrollListener.reset();
        loadChats(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate
                (R.layout.fragment_buying, container, false);
        // Fills recyclerView and swipeRefrefreshLayout, which the steps below use, so it must run
        // before them.
        ButterKnife.bind(this, view);
        notFoundLayout = view.findViewById(R.id.notfoundBuying);
        chats = new ArrayList<>();
        sessionManager = new UserPrefs(getActivity());
        notFoundLayout.setVisibility(View.GONE);
        
        // The adapter holds the same chats list, so notifyDataSetChanged after an append shows the
        // new rows.
        adapter = new ChatAdapter(getActivity(), chats, new BuyingChatItemListener(this));

        errorDialog = new ErrorDialog(getActivity(), new BuyingEmptyListener(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        loadChats(1);
        // The first page is already requested before this listener is attached.
        scrollListener = new BuyingScrollListener(this, layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        swipeRefrefreshLayout.setOnRefreshListener(this);
        return view;
    }

}
