/*
 * Shows the signed-in user's own ads in a paged, pull-to-refresh list, from which an ad can be
 * opened, edited or deleted, and new ones added. setupViews builds the adapter, scroll listener
 * and dialogs, then requests page 1. Each page arrives through ProductListCallback, which appends
 * to products and notifies the adapter. Every change to the server data clears products, resets
 * the scroll listener and requests page 1 again: a refresh, a successful delete in DeleteCallback,
 * or a result from the detail, edit or add screens. ButterKnife must bind the views before
 * setupViews runs, because it uses them at once.
 */
package com.belriza.metrol.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.belriza.metrol.R;
import com.belriza.metrol.activity.AddPostActivity;
import com.belriza.metrol.activity.HomeActivity;
import com.belriza.metrol.activity.PostDetailActivity;
import com.belriza.metrol.activity.UpdatePostActivity;
import com.belriza.metrol.models.ProductModel;

import app.adapter.ProductAdsAdapter;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.EndlessScrollListener;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;
import app.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public Button btnPost;
    public RecyclerView myAdsRecyclerView;
    public LinearLayout llNoPostLayout;
    public SwipeRefreshLayout swipeRefrefreshLayout;

    /**
     * The item callbacks read this list by position, and ProductListCallback fills it. It is
     * cleared before every reload so a page is not appended twice.
     */
    public List<ProductModel> products;
    public ProductAdsAdapter adapter;
    public UserPrefs session;
    public ProgressDialog loadingDialog;

    public Intent addPostIntent;

    public String TAG = "AdsFragment";

    public EndlessScrollListener scrollListener;
    /**
     * It defaults to true, so the home title is hidden unless the arguments carry hide=false.
     */
    public boolean hideHome = true;
    public ErrorDialog errorDialog;

    public AdsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ads, container, false);
        // Binding fills the view fields first; if setupViews ran earlier, it would find them null.
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    public void setupViews() {
        // With no arguments, hideHome keeps its default of true. HomeActivity.titleView is a
        // static view, so this changes the host screen's header.
        if (getArguments() != null)
            hideHome = getArguments().getBoolean("hide", true);
        if (hideHome) {
            HomeActivity.titleView.setVisibility(View.GONE);
        }

        errorDialog = new ErrorDialog(getContext(), new ErrorDialog.ErrorListener() {
            @Override
            public void onClose() {

            }
        });
        session = new UserPrefs(getActivity());
        loadingDialog = new ProgressDialog(getActivity());
        products = new ArrayList<>();
        swipeRefrefreshLayout.setOnRefreshListener(this);
        // The actions pass the tapped row to other screens by its position in products. The detail
        // screen opens with request code 103 and the edit screen with 104, while delete asks for
        // confirmation first.
        adapter = new ProductAdsAdapter(getActivity(), products, new ProductAdsAdapter.AdsActionListener() {
            @Override
            public void onItemClick(int position) {
                Intent i = new Intent(getContext(), PostDetailActivity.class);
                i.putExtra("product_data", products.get(position));
                i.putExtra("type", products.get(position).getAmType());
                startActivityForResult(i, 103);
            }

            @Override
            public void onDeleteClicked(int position) {
                createDeleteDialog(position).show();
            }

            @Override
            public void onAdEditClicked(int position) {
                Intent i = new Intent(getContext(), UpdatePostActivity.class);
                i.putExtra("edit_data", products.get(position));
                i.putExtra("type", products.get(position).getAmType());
                startActivityForResult(i, 104);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        myAdsRecyclerView.setLayoutManager(layoutManager);
        myAdsRecyclerView.setAdapter(adapter);

        // One more than the listener's page number is requested; for example, a report of 1
        // fetches page 2, since page 1 is fetched directly at setup and on every reload.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                loadPage(page + 1);
            }
        };
        myAdsRecyclerView.addOnScrollListener(scrollListener);

        loadPage(1);
    }

    public void loadPage(int page) {

        Log.d(TAG, "getDataFromApi: " + page);

        // A new service is built for each request. The callback keeps page so a retry asks for the
        // same page.
        ApiService apiService = RetrofitProvider.getRetrofit().create(ApiService.class);
        apiService.getUserAds(BasicAuth.buildAuthHeader(), session.getUId(), page)
                .enqueue(new ProductListCallback(this, page));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from detail (103), edit (104) or add (105), and a cancelled detail screen,
        // trigger the same reload; other results leave the list alone. products is emptied and the
        // scroll listener reset before page 1 is fetched again, so stale rows are not kept ahead
        // of the new page.
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            products.clear();
            scrollListener.reset();
            loadPage(1);
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 104 && resultCode == Activity.RESULT_OK) {
            products.clear();
            scrollListener.reset();
            loadPage(1);
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            products.clear();
            loadPage(1);
            scrollListener.reset();
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 103 && resultCode == Activity.RESULT_CANCELED) {
            products.clear();
            loadPage(1);
            scrollListener.reset();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        products.clear();
        adapter.notifyDataSetChanged();
        scrollListener.reset();
        loadPage(1);
    }

    public void onPostClick() {
        addPostIntent = new Intent(getActivity(), AddPostActivity.class);
        startActivityForResult(addPostIntent, 105);
    }

    public AlertDialog createDeleteDialog(int position) {
        // initialize alert dialog
        String message = "Are you sure you want to delete ?";
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setMessage(message);

        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // position is the one captured when the dialog was built. The server call
                        // takes a list, here holding just that ad's id.
                        List<String> ids = Arrays.asList(products.get(position).getAmId());
                        deleteAds(ids);
                    }
                });

        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        return builder.create();
    }

    public void deleteAds(List<String> ids) {
        // loadingDialog is passed into the service, and DeleteCallback dismisses it on both
        // success and failure.
        ApiService service = RetrofitProvider.createService(loadingDialog, ApiService.class);
        service.deleteAds(BasicAuth.buildAuthHeader(), ids, "delete", session.getUId())
                .enqueue(new DeleteCallback(this, ids));
    }



}
