/*
 * Lists the child categories of the category passed in under the "cat_data" extra. onCreate binds
 * the views, then setupViews reads the extra, builds the adapter over the shared categories list
 * and calls loadCategories, whose asynchronous Retrofit callback appends results and switches
 * between the list and the not-found layout. Network failures offer a retry of the same request or
 * a cancel that finishes the activity; other failures and null bodies show the error dialog.
 * Tapping a row opens ProductListActivity, and "earn" categories show a request bar that opens
 * AddPostActivity.
 */
package com.belriza.metrol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.belriza.metrol.R;
import com.belriza.metrol.models.CategoryModel;
import com.belriza.metrol.models.CategoryResponseModel;
import com.belriza.metrol.models.FlagManagementModel;

import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;

import app.adapter.CategoryAdapter;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;
import app.network.RetryDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubCategoryActivity extends AppCompatActivity {

    /**
     * recyclerView, btn_Request and relativeRequest are assigned by
     * SubCategoryActivity_ViewBinding, which writes these fields directly, so they stay public;
     * the rest are set in setupViews.
     */
    public RecyclerView recyclerView;
    public Button btn_Request;
    public RelativeLayout relativeRequest;
    public ErrorDialog errorDialog;
    public ProgressDialog progressDialog;
    public CategoryAdapter adapter;
    /**
     * The adapter receives this same list instance, so results must be added to it in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    public List<CategoryModel> categories;
    public FlagManagementModel flagManagement;
    public CategoryModel category;
    public RelativeLayout notFoundLayout;

    public void onClickRequest() {
        Intent intent = new Intent(this, AddPostActivity.class);
        intent.putExtra("request", true);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);
        // bind must run before setupViews, which immediately uses recyclerView and
        // relativeRequest; if it ran later, both would still be null.
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.go_to_home, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_goHome) {
            Intent home = new Intent(this, HomeActivity.class);
            // NEW_TASK together with CLEAR_TASK drops every activity in the current task, so Home
            // starts as the root of a fresh task with nothing behind it.
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(home);
            return true;
        }
        else {
            // Every other item, including the up arrow enabled in setupViews, acts as Back; the
            // call then still falls through to super.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    public void loadCategories() {
        ApiService service = RetrofitProvider.createService(progressDialog, ApiService.class);
        Call<CategoryResponseModel> call = service.getCategories(BasicAuth.buildAuthHeader(), category.getCatId(), category.getCatType());
        call.enqueue(new Callback<CategoryResponseModel>() {
            @Override
            public void onResponse(Call<CategoryResponseModel> call, Response<CategoryResponseModel> response) {
                progressDialog.dismiss();
                CategoryResponseModel responseModel = response.body();
                if (responseModel != null) {
                    // Rows are appended, not replaced; only a status-true response with at least
                    // one item adds anything.
                    if (responseModel.getStatus() && responseModel.getData().size() > 0) {
                        categories.addAll(responseModel.getData());
                        adapter.notifyDataSetChanged();
                    }
                    // Visibility follows the list's total size rather than this response alone;
                    // for example, status true with zero items leaves size 0 and shows
                    // notFoundLayout.
                    if (categories.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        notFoundLayout.setVisibility(View.GONE);
                    }
                    else {
                        recyclerView.setVisibility(View.GONE);
                        notFoundLayout.setVisibility(View.VISIBLE);
                    }

                }
                else {
                    // Retrofit gives a null body for non-2xx responses, so server errors land
                    // here.
                    errorDialog.dialog.show();
                }
            }

            @Override
            public void onFailure(Call<CategoryResponseModel> call, Throwable t) {
                progressDialog.dismiss();
                // Retrofit reports network trouble as IOException; other throwables, such as a
                // body that fails to parse, skip the retry offer.
                if (t instanceof IOException) {
                    RetryDialog retryDialog = new RetryDialog(SubCategoryActivity.this, new RetryDialog.RetryListener() {
                        @Override
                        public void onRetry() {
                            loadCategories();
                        }

                        @Override
                        public void onCancel() {
                            finish();
                        }
                    });
                    try {
                        retryDialog.dialog.show();
                    }
                    catch (Exception e) {

                    }
                }
                else {
                    errorDialog.dialog.show();
                }
            }
        });
    }

    public void setupViews() {
        flagManagement = new FlagManagementModel();
        flagManagement.setShowMore(false);

        // The caller must supply this extra; its name sets the title, and its id and type drive
        // the request.
        category = getIntent().getParcelableExtra("cat_data");
        notFoundLayout = findViewById(R.id.notfound);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);

        getSupportActionBar().setTitle(category.getCatName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialog = new ProgressDialog(this);
        categories = new ArrayList<>();
        adapter = new CategoryAdapter(this, new CategoryAdapter.CategoryClickListener() {
            @Override
            public void onShowMoreClick() {

            }

            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getApplicationContext(), ProductListActivity.class);
                // The child is forwarded under the same "cat_data" key this activity reads.
                intent.putExtra("cat_data", categories.get(position));
                startActivity(intent);
            }
        }, categories, flagManagement);
        errorDialog = new ErrorDialog(this, new ErrorDialog.ErrorListener() {
            @Override
            public void onClose() {

            }
        });
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        loadCategories();

        // Only category type "earn" shows the request bar; the comparison is exact and
        // case-sensitive.
        if (category.getCatType().equals("earn")) {
            relativeRequest.setVisibility(View.VISIBLE);
        }
        else {
            relativeRequest.setVisibility(View.GONE);
        }
    }
}
