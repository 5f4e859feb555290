/*
 * Shows the ads of one category, passed in as a 'cat_data' extra, as an endlessly scrolling list.
 * initViews builds the adapter over the shared products list and queues page 1. Each page request
 * is sent by fetchProducts and answered in ProductListCallback, which appends to products and
 * notifies the adapter; ProductListRetryListener can resend the same page. Scrolling near the end
 * asks for the next page. Returning from a detail screen with RESULT_OK empties the list and
 * starts again from page 1.
 */
package com.belriza.metrol.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.belriza.metrol.R;
import com.belriza.metrol.models.CategoryModel;
import com.belriza.metrol.models.ProductListResponseModel;
import com.belriza.metrol.models.ProductModel;

import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;

import app.adapter.ProductAdapter;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.EndlessScrollListener;
import app.network.ErrorDialog;
import app.network.RetrofitProvider;
import app.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ProductListActivity extends AppCompatActivity {

    /**
     * Log tag, also read by ProductListCallback.
     */
    public String tag = ProductListActivity.class.getSimpleName();

    public CategoryModel category;

    public UserPrefs userSession;

    /**
     * Grown only by ProductListCallback appends and emptied by onActivityResult. Both the adapter
     * and the item click index into it.
     */
    public List<ProductModel> products;
    public ProductAdapter adapter;
    public EndlessScrollListener endlessScrollListener;
    public ErrorDialog errorDialog;

    /**
     * recyclerView and relativeRequest are set by ButterKnife.bind in onCreate, while
     * notFoundLayout is looked up in initViews instead.
     */
    public RecyclerView recyclerView;

    public RelativeLayout relativeRequest;
    public RelativeLayout notFoundLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productlist);
        // Must run before initViews, which uses recyclerView straight away.
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        Dialog progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_view);
        progressDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Loading");

        products = new ArrayList<>();
        userSession = new UserPrefs(this);
        notFoundLayout = findViewById(R.id.notfound);
        // Required extra: the title, every request and the callback's category type check all read
        // it.
        category = getIntent().getParcelableExtra("cat_data");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);
        getSupportActionBar().setTitle(category.getCatName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adapter = new ProductAdapter(this, products, new ProductAdapter.ProductClickListener() {
            @Override
            public void onItemClick(int position) {

                Intent intent = new Intent(getApplicationContext(), PostDetailActivity.class);
                intent.putExtra("product_data", products.get(position));
                intent.putExtra("type", products.get(position).getAmType());
                // Request code 102 is the one onActivityResult checks before reloading the list.
                startActivityForResult(intent, 102);

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);


        endlessScrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Asks for the page after the one the listener reports; for example, a reported
                // page 1 requests page 2. It always sends the stored user id.
                fetchProducts(page + 1, userSession.getUId());
            }
        };
        recyclerView.addOnScrollListener(endlessScrollListener);

        loadFirstPage();


        // The listener does nothing, so dismissing this dialog leaves the list as it is.
        errorDialog = new ErrorDialog(this, new ErrorDialog.ErrorListener() {
            @Override
            public void onClose() {

            }
        });
    }


    /**
     * Page 1 is requested with the stored user id when the user is logged in, and with "0"
     * otherwise.
     */
    public void loadFirstPage() {
        if (userSession.isUserLogin()) {
            fetchProducts(1, userSession.getUId());
        } else {
            fetchProducts(1, "0");
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.go_to_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        int id = item.getItemId();
        // Home clears the task so that HomeActivity becomes its only screen. Any other item,
        // including the up arrow, goes back.
        if (id == R.id.action_goHome) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            return true;
        }
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    public void fetchProducts(int page, String userId) {
        ApiService services = RetrofitProvider.getRetrofit().create(ApiService.class);
        Call<ProductListResponseModel> call = services.getAds(
                BasicAuth.buildAuthHeader(),
                category.getCatId(),
                page,
                userId
        );

        // The callback keeps the page and user id so that a retry can resend exactly this request.
        call.enqueue(new ProductListCallback(this, page, userId));
    }

    public void onClickRequest() {
        Intent intent = new Intent(ProductListActivity.this, AddPostActivity.class);
        intent.putExtra("request", true);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                // The list is emptied and the adapter notified first, so the adapter stays in step
                // with the empty list. The scroll listener is then reset before page 1 is fetched,
                // so paging starts over together with the list.
                products.clear();
                adapter.notifyDataSetChanged();
                endlessScrollListener.reset();
                loadFirstPage();
            }
        }
    }
}
