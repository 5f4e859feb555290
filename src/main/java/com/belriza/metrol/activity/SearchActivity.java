/*
 * Lets the user pick a city from a paged server list with a live text filter, then saves the
 * choice and closes. initViews builds the adapter over cities, attaches an endless scroll listener
 * that asks for further pages, and loads page 1. CityResponseCallback then appends each page to
 * cities and refreshes cityAdapter. Pull-to-refresh clears the list, resets paging and starts
 * again from page 1. The fields are public because the callback and the retry listener read and
 * write them directly.
 */
package com.belriza.metrol.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.belriza.metrol.R;
import com.belriza.metrol.models.CityModel;

import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;

import app.adapter.LocationAdapter;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.EndlessScrollListener;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;
import app.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    public SwipeRefreshLayout swipeRefrefreshLayout;
    public RecyclerView recyclerView;
    public LocationAdapter cityAdapter;
    public ProgressDialog loader;
    public EndlessScrollListener paginationListener;
    public ErrorDialog errorDialog;
    public List<CityModel> cities;
    public UserPrefs prefs;

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {

        // When a finger lifts or moves (actions 1 and 2, ACTION_UP and ACTION_MOVE) outside the
        // focused EditText, the soft keyboard is hidden, and WebView-internal editors are skipped;
        // the event is always passed on afterwards.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null && (motionEvent.getAction() == 1 || motionEvent.getAction() == 2) && (currentFocus instanceof EditText) && !currentFocus.getClass().getName().startsWith("android.webkit.")) {
            int[] iArr = new int[2];
            currentFocus.getLocationOnScreen(iArr);
            // Converts the raw screen point into the view's parent coordinates. Example: a view at
            // screen x 100 with left 20, touched at raw x 50, gives x = 50 + 20 − 100 = −30, which
            // is left of 20, so the keyboard is hidden.
            float x = motionEvent.getRawX() + ((float) currentFocus.getLeft()) - ((float) iArr[0]);
            float rawY = motionEvent.getRawY() + ((float) currentFocus.getTop()) - ((float) iArr[1]);
            if (x < ((float) currentFocus.getLeft()) || x > ((float) currentFocus.getRight()) || rawY < ((float) currentFocus.getTop()) || rawY > ((float) currentFocus.getBottom())) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(motionEvent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must come before initViews, which uses recyclerView and swipeRefrefreshLayout
        // filled by SearchActivity_ViewBinding.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item, including the home-up arrow, is handled as back.
        onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    public void initViews() {

        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        prefs = new UserPrefs(this);

        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View mCustomView = mInflater.inflate(R.layout.custom_actionbar, null);
        getSupportActionBar().setCustomView(mCustomView);

        // The list must exist before the adapter is built over it and before any page callback
        // appends to it.
        cities = new ArrayList<>();
        loader = new ProgressDialog(this);
        AutoCompleteTextView search = findViewById(R.id.atSearch);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                filterCities(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        cityAdapter = new LocationAdapter(getApplicationContext(), cities, new LocationAdapter.OnLocationClickListener() {
            @Override
            public void onLocationClick(int index) {
                // index is a position in the list the adapter is showing, which may be filtered,
                // so the city is read from that list and matches the tapped row.
                String title = cityAdapter.cities.get(index).getLmCity();

                // Each put is committed at once, first the city name and then its id.
                // HomeActivity's static titleView is then set from the saved title before the
                // screen closes.
                prefs.prefsEditor.putString("title", title);
                prefs.prefsEditor.commit();
                prefs.prefsEditor.putString("cityId", cityAdapter.cities.get(index).getLmId());
                prefs.prefsEditor.commit();
                HomeActivity.titleView.setText(prefs.getTitle());
                finish();
            }
        });

        @SuppressLint("WrongConstant") LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        paginationListener = new EndlessScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The listener's page is shifted by one, so onLoadMore(1, 20) requests page 2.
                loadCities(page + 1);
            }
        };

        recyclerView.setAdapter(cityAdapter);
        recyclerView.addOnScrollListener(paginationListener);

        swipeRefrefreshLayout.setOnRefreshListener(this);
        loadCities(1);
        ErrorDialog.ErrorListener errorListener = new ErrorDialog.ErrorListener() {
            @Override
            public void onClose() {

            }
        };
        errorDialog = new ErrorDialog(this, errorListener);

    }

    /**
     * Does a case-insensitive substring match over the full cities list, and an empty query
     * matches every city; for example, "par" keeps "Paris". The result is a new list handed to the
     * adapter, so cities itself is never narrowed.
     */
    public final void filterCities(String query) {
        List<CityModel> finalCities = new ArrayList<>();
        for (CityModel city : cities) {
            if (city.getLmCity().toLowerCase().contains(query.toLowerCase()))
                finalCities.add(city);
        }
        cityAdapter.cities = finalCities;
        cityAdapter.notifyDataSetChanged();
    }

    public void loadCities(int page) {
        ApiService apiService = RetrofitProvider.createService(loader, ApiService.class);
        getApplicationContext();
        // The callback keeps page so that a retry repeats this exact request.
        apiService.getCities(BasicAuth.buildAuthHeader(), page).enqueue(new CityResponseCallback(this, page));
    }

    @Override
    public void onRefresh() {
        // Clearing comes first because the callback appends; reset clears the scroll listener's
        // paging state before page 1 is requested again.
        cities.clear();
        cityAdapter.notifyDataSetChanged();
        paginationListener.reset();
        loadCities(1);
    }
}
