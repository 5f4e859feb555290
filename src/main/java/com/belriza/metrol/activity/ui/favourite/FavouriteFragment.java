/*
 * Shows the signed-in user's favourite products as a paged list. onCreateView binds the views,
 * then initViews builds the adapter over the shared products list, attaches the scroll listener
 * and requests page 1. Every page request goes through loadProducts, and its ProductListCallback
 * appends the results to that same list. Pull-to-refresh and a RESULT_OK return from the detail
 * screen both empty the list, reset the scroll listener and request page 1 again.
 */
package com.belriza.metrol.activity.ui.favourite;

import android.app.Activity;
import android.content.Intent;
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
import com.belriza.metrol.activity.HomeActivity;
import com.belriza.metrol.activity.PostDetailActivity;
import com.belriza.metrol.models.ProductModel;

import app.adapter.ProductAdapter;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.EndlessScrollListener;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;
import app.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class FavouriteFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public RecyclerView recyclerView;

    public SwipeRefreshLayout swipeRefrefreshLayout;

    public UserPrefs mySharedPreference;
    /**
     * This is the one list the adapter was built with. The callback appends to it and the refresh
     * paths clear it, so it must be changed in place and never replaced.
     */
    public List<ProductModel> products;
    public ProductAdapter adapter;
    public EndlessScrollListener scrollListener;
    public ProgressDialog loadingDialog;
    public ErrorDialog errorDialog;
    /**
     * When true, initViews hides HomeActivity.titleView. It comes from the "hide" argument and
     * defaults to true when the argument or the key is missing.
     */
    public boolean hideBottomBar = true;
    public RelativeLayout notFoundLayout;

    /**
     * The request is only enqueued here and the list is not touched. The callback is given the
     * page number so a retry can ask for the same page again.
     */
    public void loadProducts(int page) {
        ApiService service = RetrofitProvider.getRetrofit().create(ApiService.class);
        String uId = mySharedPreference.getUId();
        service.getFavourites(BasicAuth.buildAuthHeader(), uId, page).enqueue(new ProductListCallback(this, page));
    }

    @Override
    public void onRefresh() {
        // The list is cleared and the adapter told before anything reloads, so the adapter never
        // shows rows the list no longer holds.
        products.clear();
        adapter.notifyDataSetChanged();
        scrollListener.reset();
        loadProducts(1);
    }

    public void initViews() {
        if (getArguments() != null) {
            hideBottomBar = getArguments().getBoolean("hide", true);
        }
        mySharedPreference = new UserPrefs(getActivity());
        products = new ArrayList<>();
        loadingDialog = new ProgressDialog(getActivity());
        if (hideBottomBar) {
            // titleView is static on HomeActivity, and HomeFragment makes it visible again.
            HomeActivity.titleView.setVisibility(View.GONE);
        }
        adapter = new ProductAdapter(getActivity(), products, new ProductAdapter.ProductClickListener() {
            @Override
            public void onItemClick(int position) {
                // A favourite with no AmId cannot open the detail screen, so it only gets a toast.
                if (products.get(position).getAmId() != null) {
                    Intent intent = new Intent(getActivity(), PostDetailActivity.class);
                    intent.putExtra("product_data", products.get(position));
                    intent.putExtra("type", products.get(position).getAmType());
                    // Request code 102 is the one onActivityResult checks before it reloads.
                    startActivityForResult(intent, 102);
                } else {
                    Toast.makeText(getActivity(), "This post no longer available", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Closing the error dialog takes no further action.
        errorDialog = new ErrorDialog(getActivity(), new ErrorDialog.ErrorListener() {
            @Override
            public void onClose() {

            }
        });
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llmanager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llmanager);
        recyclerView.setAdapter(adapter);
        // The listener's page is offset by one. After page 1 from initViews, a listener page of 1
        // calls loadProducts(2).
        scrollListener = new EndlessScrollListener(llmanager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                loadProducts(page + 1);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        // The first page is requested before the refresh listener is attached, and the request
        // runs asynchronously.
        loadProducts(1);
        swipeRefrefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the detail screen rebuilds the list from page 1. Any other
        // result keeps the current rows.
        if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                products.clear();
                adapter.notifyDataSetChanged();
                loadProducts(1);
                scrollListener.reset();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_favourite, container, false);
        // Binding fills recyclerView and swipeRefrefreshLayout, and initViews uses them, so it
        // must run first.
        ButterKnife.bind(this, view);
        // notFoundLayout is looked up by hand before initViews, because the callback toggles it
        // once a page arrives.
        notFoundLayout = view.findViewById(R.id.notfoundFav);
        initViews();
        return view;
    }
}
