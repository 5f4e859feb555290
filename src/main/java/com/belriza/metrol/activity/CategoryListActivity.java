/*
 * Lists categories of the type named by the "type" intent extra in a three-column grid, loaded
 * from the server once at startup. Tapping a category with a non-null id and the sub-category flag
 * set opens SubCategoryActivity; tapping any other category opens ProductListActivity. The request
 * button opens AddPostActivity with "request" set to true, and it is shown only for type "earn".
 * Responses are appended to the categories list that the adapter shares. A network IOException
 * offers a retry that repeats the load; other failures show the error dialog.
 */
package com.belriza.metrol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.belriza.metrol.R;
import com.belriza.metrol.models.CategoryModel;
import com.belriza.metrol.models.CategoryResponseModel;
import com.belriza.metrol.models.FlagManagementModel;

import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;

import app.adapter.CategoryAdapter3;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetryDialog;

import app.network.RetrofitProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

public class CategoryListActivity extends AppCompatActivity  {

    public RecyclerView recyclerView;
    public Button btn_Request;

    public RelativeLayout relativeRequest;

    /**
     * Reached through the debounced click listener set up in the view binding.
     */
    public void onClickRequest() {

        Intent intent = new Intent( this, AddPostActivity.class );
      intent.putExtra( "request",true );
        startActivity( intent );


    }

    /**
     * Given to createService for the request and dismissed at the start of both callbacks.
     */
    public ProgressDialog loader;
    public CategoryAdapter3 categoryAdapter;
    /**
     * Shared with the adapter, which shows whatever this list holds.
     */
    public List<CategoryModel> categories;
    public String categoryType ="";
    /**
     * Tells the adapter not to show a "show more" entry.
     */
    public FlagManagementModel flagModel;
public ErrorDialog errorHelper;
    public RelativeLayout notFoundLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);
        ButterKnife.bind(this);

        setupViews();

    }



    /**
     * Any menu item, the up arrow included, acts as back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Results are appended and not replaced. A retry after a failure does not duplicate anything,
     * because a failure adds nothing.
     */
    public void  loadCategories(){
        ApiService api = RetrofitProvider.createService( loader,
                ApiService.class );
        api.getCategories(
                BasicAuth.buildAuthHeader(), "",categoryType ).enqueue( new Callback<CategoryResponseModel>() {
            @Override
            public void onResponse(retrofit2.Call<CategoryResponseModel> call, Response<CategoryResponseModel> response) {
                loader.dismiss();
                CategoryResponseModel categoryList = response.body();
                if (categoryList != null) {
                    if (categoryList.getStatus()) {
                        // An empty data list adds nothing and falls through to the not-found
                        // state.
                        if (categoryList.getData().size() > 0) {
                            categories.addAll(categoryList.getData());

                            categoryAdapter.notifyDataSetChanged();


                        }

                    } else {
                       errorHelper.dialog.show();
                    }
                }

                // Visibility depends on the whole list. A null body or a false status with nothing
                // loaded shows the not-found layout.
                if (categories.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    notFoundLayout.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    notFoundLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(retrofit2.Call<CategoryResponseModel> call, Throwable t) {
                loader.dismiss();

                // IOException means the request did not complete at the network level. Retry calls
                // loadCategories again, and cancel closes the screen.
                if (t instanceof IOException) {
                    RetryDialog retry = new RetryDialog(CategoryListActivity.this, new RetryDialog.RetryListener() {
                        @Override
                        public void onRetry() {
                            loadCategories();
                        }

                        @Override
                        public void onCancel() {
                            finish();
                        }
                    });

                    // Any exception from showing the retry dialog is swallowed so the callback can
                    // still return.
                    try {
                        retry.dialog.show();
                    } catch (Exception ignored) {

                    }
                } else {
                    errorHelper.dialog.show();
                }
            }
        } );
    }

    /**
     * The "type" extra must be present, because equals is called on it directly. "book" and
     * "notes" get their own titles, and any other value is titled "Other".
     */
    public void setupViews() {
        flagModel = new FlagManagementModel();
        flagModel.setShowMore(false);
        notFoundLayout = findViewById(R.id.notfound);
        categoryType = getIntent().getStringExtra("type");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);
        if (categoryType.equals("book")){

            getSupportActionBar().setTitle("Books");
        }
         else if (categoryType.equals("notes")){
            getSupportActionBar().setTitle("Notes");


        }
        else {
            getSupportActionBar().setTitle("Other");

        }

        getSupportActionBar().setDisplayHomeAsUpEnabled( true);



        loader = new ProgressDialog(this);
        categories = new ArrayList<>();

        categoryAdapter = new CategoryAdapter3(this, new CategoryAdapter3.CategoryListener() {
            @Override
            public void onCategoryClick(int position) {

                // A null category id always leads to the product list, whatever the flag says.
                if (categories.get(position).getCatId() != null && categories.get(position).isHasSUbCatFlag()) {
                    Intent intent = new Intent(CategoryListActivity.this, SubCategoryActivity.class);
                    intent.putExtra("cat_data",categories.get(position));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent( CategoryListActivity.this, ProductListActivity.class );
                    intent.putExtra("cat_data",categories.get(position));
                    startActivity(intent);

                }



            }

            @Override
            public void onShowMore() {

            }
        },categories,flagModel);
        recyclerView.setAdapter(categoryAdapter);

        // Three spans in a vertical layout; setOrientation(1) sets vertical again.
        LinearLayoutManager layoutManager = new GridLayoutManager(this,
                3,1,false);
        layoutManager.setOrientation( 1 );
        recyclerView.setLayoutManager(layoutManager);
        // The callback runs on the main thread only after setupViews returns, so errorHelper,
        // created below, exists by the time a response can reach it.
        loadCategories();
        if (categoryType.equals("earn")){
            relativeRequest.setVisibility( View.VISIBLE );
        }

        else
        {
            relativeRequest.setVisibility( View.GONE );

        }


        errorHelper = new ErrorDialog( this, new ErrorDialog.ErrorListener() {
            @Override
            public void onClose() {

            }
        } );


    }

}
