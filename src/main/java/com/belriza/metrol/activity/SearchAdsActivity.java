/*
 * Searches ads as the user types and lists the results. Each text change calls searchAds, which
 * cancels the previous request held in searchCall, clears productList and sends a page-1 query.
 * SearchCallback then appends the results and switches between the list and the not-found view.
 * Tapping a row opens PostDetailActivity, and copyAd asks the server to copy an ad, after which
 * CopyCallback opens the editor. The callbacks and retry listeners work on the public fields
 * directly.
 */
package com.belriza.metrol.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.belriza.metrol.R;
import com.belriza.metrol.models.ProductListResponseModel;
import com.belriza.metrol.models.ProductModel;

import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;

import app.adapter.SearchAdsAdapter;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;
import app.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SearchAdsActivity extends AppCompatActivity {

    /**
     * Stays empty unless the launching intent carries an "action" extra, and a non-empty value
     * makes the adapter's last argument true.
     */
    public String action = "";
    public RecyclerView recyclerView;
    public ProgressDialog loader;
    public RelativeLayout rlNotFound;
    public UserPrefs prefs;
    /**
     * Holds the request in flight, so the next search can cancel it before starting.
     */
    public Call<ProductListResponseModel> searchCall;
    public EditText etSearch;
    public ProgressBar progressBar;
    public ErrorDialog errorDialog;
    public SearchAdsAdapter adapter;
    /**
     * Tag used by CopyCallback's log lines.
     */
    public String logTag = "SearchAdsActivity";
    public List<ProductModel> productList;


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Uses the same keyboard rule as SearchActivity: a lift or move outside the focused
        // EditText hides the soft keyboard, and the event is always passed on.
        View v = getCurrentFocus();
        if (v != null &&
                (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) &&
                v instanceof EditText &&
                !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_ads);
        // Binding must run first because initViews uses recyclerView, and SearchCallback later
        // uses rlNotFound.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();

        return super.onOptionsItemSelected(item);
    }


    public void initViews() {

        loader = new ProgressDialog(this);

        // Without the extra, action keeps its "" default.
        if (getIntent().hasExtra("action")) {
            action = getIntent().getStringExtra("action");
        }

        productList = new ArrayList<>();
        prefs = new UserPrefs(SearchAdsActivity.this);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View mCustomView = mInflater.inflate(R.layout.search_ads_header, null);
        getSupportActionBar().setCustomView(mCustomView);

        etSearch = findViewById(R.id.etSearch);
        progressBar = findViewById(R.id.pbLoading);
        progressBar.setVisibility(View.GONE);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String input = editable.toString();
                // An emptied box clears the results without a request, and any other text starts a
                // new search on each change, so there is one request per keystroke.
                if (input.length() == 0) {
                    productList.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    searchAds(editable.toString());
                }
            }
        });

        // The adapter is created after the watcher that refers to it, which works because the
        // watcher only runs on later text changes.
        adapter = new SearchAdsAdapter(this, productList, new SearchAdsListener(this) {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getApplicationContext(), PostDetailActivity.class);
                // The tapped product and its type go to the detail screen as "product_data" and
                // "type".
                intent.putExtra("product_data", productList.get(position));
                intent.putExtra("type", productList.get(position).getAmType());
                startActivity(intent);
            }
        }, !action.equals(""));

        @SuppressLint("WrongConstant") LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.showLoader = false;
        ErrorDialog.ErrorListener errorListener = new ErrorDialog.ErrorListener() {
            @Override
            public void onClose() {

            }
        };
        errorDialog = new ErrorDialog(this, errorListener);
    }

    public void searchAds(String query) {
        // Cancelling the old call makes SearchCallback.onFailure return early for it, so its
        // failure is ignored.
        if (searchCall != null) {
            searchCall.cancel();
        }

        productList.clear();
        adapter.notifyDataSetChanged();

        progressBar.setVisibility(View.VISIBLE);
        // Built from the plain Retrofit instance rather than createService(loader, ...), with the
        // inline progress bar as the indicator; the page is always 1.
        ApiService apiService = RetrofitProvider.getRetrofit().create(ApiService.class);
        searchCall = apiService.getAdsBySearch(BasicAuth.buildAuthHeader(), query, prefs.getUId(), 1);
        searchCall.enqueue(new SearchCallback(this, query));
    }

    public void copyAd(int position) {
        ApiService apiService = RetrofitProvider.createService(loader, ApiService.class);
        // position indexes productList at call time, and CopyCallback keeps it, so a retry copies
        // whatever ad sits at that index then.
        apiService.copyAd(BasicAuth.buildAuthHeader(), prefs.getUId(), productList.get(position).getAmId()).enqueue(new CopyCallback(this, position));
    }

    /**
     * Row listener given to the adapter; its activity field lets the copy button reach copyAd.
     */
    public abstract static class SearchAdsListener implements SearchAdsAdapter.SearchAdsClickListener {
        public SearchAdsActivity activity;

        public SearchAdsListener(SearchAdsActivity activity) {
            this.activity = activity;
        }
    }
}
