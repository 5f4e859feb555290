/*
 * Shows a paged, searchable list of CEPs for the category passed in the intent under "cep_data".
 * The user checks or unchecks rows, and saving sends the difference to the server. loadCeps
 * enqueues a request whose CepResponseCallback appends rows to cepList and records each row's
 * loaded checked state in checkedStates in the same order. The save action and the save dialog
 * compare the two lists index by index to build add and remove id lists for saveChanges. Refresh
 * and a search-text change clear both lists and reset the scroll listener before loading page 1,
 * so the two lists stay aligned.
 */
package com.belriza.metrol.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.belriza.metrol.R;
import com.belriza.metrol.models.CategoryModel;
import com.belriza.metrol.models.CepModel;
import com.belriza.metrol.models.CepResponseModel;
import com.belriza.metrol.models.StatusModel;

import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;

import app.adapter.CepSelectAdapter;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.EndlessScrollListener;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;
import app.prefs.UserPrefs;


import java.util.ArrayList;
import java.util.List;

public class CEPListActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Log tag used by CepResponseCallback when a list request fails.
     */
    public static final String TAG = CEPListActivity.class.getSimpleName();

    public RecyclerView recyclerView;
    public TextView tvSelect;
    public EditText etSearchCep;

    /**
     * CepResponseCallback turns the refresh spinner off on every response and failure.
     */
    public SwipeRefreshLayout swipeRefrefreshLayout;


    /**
     * Parcelable from the intent; it must be present, because setupViews reads its name and id
     * right away.
     */
    public CategoryModel category;
    /**
     * Handed to RetrofitProvider.createService in saveChanges; SaveResponseCallback dismisses it.
     */
    public ProgressDialog loader;
    public CepSelectAdapter adapter;
    public UserPrefs prefManager;
    public ErrorDialog errorHelper;
    /**
     * The single in-flight list request, kept so the next loadCeps can cancel it.
     */
    public retrofit2.Call<CepResponseModel> cepCall;
    public EndlessScrollListener scrollListener;

    /**
     * cityId is read once from the "cityId" preference, defaulting to an empty string; categoryId
     * is copied from the category for saving.
     */
    public String cityId,categoryId;

    /**
     * Rows shown by the adapter, which holds this same list instance, so appending here and
     * notifying updates the screen.
     */
    public List<CepModel> cepList;
    // Checked state of each CEP as loaded, used to find what changed on save
    public List<Boolean> checkedStates;
    /**
     * Search text sent with every page request; it is reset to empty when the search box is
     * emptied.
     */
    public String searchQuery = "";
    /**
     * Only read by onBackPressed here; when true, back asks about saving instead of closing.
     */
    public boolean hasChanges = false;
    public RelativeLayout notFoundLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ceplist);
        ButterKnife.bind(this);

        setupViews();
    }

    /**
     * Cancelling the previous call keeps a page from an older query or refresh from landing in the
     * freshly cleared lists. The cancelled call's onFailure returns early, so it shows no dialog.
     */
    public void loadCeps(int page, String city, String query) {

        if (cepCall != null)cepCall.cancel();
        ApiService api = RetrofitProvider.getRetrofit().create(ApiService.class);
        getApplicationContext();
        // Pages are numbered from 1; each request carries the auth header, the stored user id, the
        // category id, the city and the query.
        cepCall = api.getCepList(
                BasicAuth.buildAuthHeader(),prefManager.getUId(), category.getCatId(), city, page, query);

        // The callback keeps the city, so a retry reloads page 1 for the same city.
        cepCall.enqueue(new CepResponseCallback(this,city));


    }



    @Override
    public void onRefresh() {

        // Both lists are cleared together so that index i still pairs a row with its loaded state.
        cepList.clear();
        checkedStates.clear();
        adapter.notifyDataSetChanged();
        scrollListener.reset();
        loadCeps(1, cityId, searchQuery);

    }



    /**
     * Hides the soft keyboard when a touch release or move falls outside the focused EditText. The
     * raw screen point is shifted into the view's parent coordinates and then compared with its
     * bounds. Example: left 20, screen x 100, raw x 50 gives 50 + 20 - 100 = -30, which is below
     * 20, so the keyboard is hidden.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        if (v != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int[] scrcoords = new int[2];
            v.getLocationOnScreen(scrcoords);
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        // The event is still dispatched, so the touch reaches its target either way.
        return super.dispatchTouchEvent( event );
    }
    @Override
    public void onBackPressed() {
        // code here to show dialog
        if (hasChanges)
            buildSaveDialog().show();
        else finish();
    }

    /**
     * Reuses the shared home menu, showing only save; searching is done with the search box
     * instead.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        menu.findItem(R.id.action_save).setVisible(true);
        menu.findItem(R.id.action_search).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow goes through onBackPressed, so it gets the same unsaved-changes prompt.
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_save:
                ArrayList<String> addIds = new ArrayList<>();
                ArrayList<String> removeIds = new ArrayList<>();

                // Diff of current against loaded states. Example: loaded [true, false], current
                // [false, true] puts row 1's id in addIds and row 0's id in removeIds. Rows that
                // are unchanged go in neither list.
                for (int i = 0; i < cepList.size(); i++) {
                    if (cepList.get(i).isChecked() && !checkedStates.get(i)) {
                        addIds.add(cepList.get(i).getCepId());
                    }
                    if (checkedStates.get(i) && !cepList.get(i).isChecked()) {
                        removeIds.add(cepList.get(i).getCepId());
                    }
                }
                saveChanges(addIds, removeIds, categoryId);
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Relies on ButterKnife.bind having run first, because tvSelect, recyclerView,
     * swipeRefrefreshLayout and etSearchCep are used here.
     */
    public void setupViews(){
        loader = new ProgressDialog( this );
        category = getIntent().getParcelableExtra("cep_data");



        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);
        prefManager = new UserPrefs(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled( true);
        getSupportActionBar().setTitle(category.getCatName());

        // The lists must exist before the adapter is built, because the adapter is given cepList
        // itself.
        cepList = new ArrayList<>();
        checkedStates = new ArrayList<>();
        notFoundLayout = findViewById(R.id.notfound);






        tvSelect.setText(category.getCatName());
        notFoundLayout.setVisibility(View.GONE);

        categoryId = category.getCatId();
        swipeRefrefreshLayout.setOnRefreshListener(this);
        adapter = new CepSelectAdapter(this, cepList, new CepListCallbacks(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        // Orientation 1 is vertical, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1,
                false);
        recyclerView.setLayoutManager(layoutManager);

        // Loads the page after the one the listener reports, for example page 2 when it reports 1.
        // The city is read from the preference at call time.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage, int totalCount) {
                loadCeps(currentPage + 1, prefManager.prefs.getString( "cityId", "" ), searchQuery);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        cityId = prefManager.prefs.getString( "cityId", "" );
        // Adding the watcher does not fire it; only later edits in the search box trigger a
        // reload.
        etSearchCep.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches clear the lists, reset paging and load page 1. An empty box sends
                // an empty query.
                if (s.toString().length() == 0) {
                    searchQuery = "";
                    cepList.clear();
                    checkedStates.clear();
                    scrollListener.reset();
                    adapter.notifyDataSetChanged();
                   loadCeps(1, cityId, searchQuery);
                } else {
                    cepList.clear();
                    checkedStates.clear();
                    adapter.notifyDataSetChanged();
                    scrollListener.reset();
                    searchQuery = s.toString();
                    loadCeps(1, cityId, searchQuery);

                }

            }
        });

        errorHelper = new ErrorDialog( this, new ErrorDialog.ErrorListener() {
            @Override
            public void onClose() {

            }
        } );
        // The first load comes last, so the adapter, scroll listener and errorHelper all exist
        // before its callback can use them.
        loadCeps(1, cityId, searchQuery);

    }

    /**
     * Save builds the same add and remove lists as the menu's save action and calls saveChanges.
     * "Don't Save" closes the screen without sending anything.
     */
    public AlertDialog buildSaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to save changes?");
        builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ArrayList<String> addIds = new ArrayList<>();
                        ArrayList<String> removeIds = new ArrayList<>();

                        for (int i = 0; i < cepList.size(); i++) {
                            if (cepList.get(i).isChecked() && !checkedStates.get(i)) {
                                addIds.add(cepList.get(i).getCepId());
                            }
                            if (checkedStates.get(i) && !cepList.get(i).isChecked()) {
                                removeIds.add(cepList.get(i).getCepId());
                            }
                            adapter.notifyDataSetChanged();
                        }
                        saveChanges(addIds, removeIds, categoryId);


                    }
                })
                .setNegativeButton( "Don't Save", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                } );

        return builder.create();
    }

    /**
     * Picks the endpoint by whether anything was unchecked. Example: add [x] and remove [] calls
     * selectCep; any remove id calls selectCepWithRemoval. With both lists empty, selectCep is
     * still sent with no ids.
     */
    public void saveChanges(ArrayList<String> addIds, ArrayList<String> removeIds, String categoryId) {
        ApiService service = RetrofitProvider.createService(loader,
                ApiService.class);
        retrofit2.Call<StatusModel> call;
        if (removeIds.size()==0){
           call = service.selectCep(
                    BasicAuth.buildAuthHeader(), addIds, prefManager.getUId(), categoryId, "true");
        }
        else{
           call = service.selectCepWithRemoval(
                    BasicAuth.buildAuthHeader(), addIds, removeIds, prefManager.getUId(), categoryId, "true");
        }
        // The id lists go to the callback so that a retry can resend exactly the same change.
        call.enqueue(new SaveResponseCallback(this,addIds,removeIds,categoryId));
    }

    /**
     * The CEP adapter's listener. A checkbox change marks this activity's selection as changed
     * through it.
     */
    public static class CepListCallbacks implements CepSelectAdapter.CepSelectListener {
        public CEPListActivity activity;

        public CepListCallbacks(CEPListActivity activity) {
            this.activity = activity;
        }
    }

}
