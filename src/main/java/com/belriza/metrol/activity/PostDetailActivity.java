/*
 * Displays one ad that arrives in the launching intent under "product_data", with its category
 * under "type". It lets the viewer share, favourite, enquire about or copy the ad, and lets the
 * ad's owner change its status. onCreate binds the views, then initAll reads the extras, builds
 * the share link and today's date, sets up the slider, runs the four apply…Layout methods, fills
 * the fields in populateDetails and requests the owner's other ads. A view is reported to the
 * server at most once per ad and date, guarded by a local counter table checked on background
 * tasks. Each network call dismisses the shared progressDialog when it returns, and an IOException
 * offers a retry dialog whose cancel closes the screen.
 */
package com.belriza.metrol.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belriza.metrol.R;
import com.belriza.metrol.database.MetrolDatabase;
import com.belriza.metrol.models.CopyResponseModel;
import com.belriza.metrol.models.CounterModel;
import com.belriza.metrol.models.MediaModel;
import com.belriza.metrol.models.ProductListResponseModel;
import com.belriza.metrol.models.ProductModel;
import com.belriza.metrol.models.StatusModel;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;

import app.adapter.ProductSuggestAdapter;
import app.adapter.SliderAdapter;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;
import app.network.RetryDialog;
import app.prefs.UserPrefs;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostDetailActivity extends AppCompatActivity {

    /**
     * Log tag for this class; StatusCallback also logs under it.
     */
    public static final String TAG = PostDetailActivity.class.getSimpleName();

    @BindView(R.id.slider_media)
    public SliderView sliderView;
    @BindView(R.id.tv_title)
    public TextView tvtitle;
    @BindView(R.id.tv_author)
    public TextView tvauthor;
    @BindView(R.id.tv_condition)
    public TextView tvcondition;
    public TextView tvCondition;
    @BindView(R.id.tv_marked)
    public TextView tvMarked;
    @BindView(R.id.tv_Tearwear)
    public TextView tvTearwear;
    @BindView(R.id.btn_sold)
    public Button btnSold;
    @BindView(R.id.btn_active)
    public Button btnActive;
    @BindView(R.id.tv_desc_postdetails)
    public TextView tvdesc;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.tv_price)
    public TextView tvprice;
    @BindView(R.id.btn_enquiry)
    public Button btnenquiry;
    @BindView(R.id.image_share)
    public ImageView imageShare;
    @BindView(R.id.image_favourite)
    public ImageView imageFavourite;
    @BindView(R.id.tv_authortypegdetails)
    public TextView tvAuhtortypegdetails;
    @BindView(R.id.tv_authorCoachingdetails)
    public TextView tvAuthorCoachingdetails;
    @BindView(R.id.linear_authortypepostdetails)
    public LinearLayout linearAuthortypepostdetails;
    @BindView(R.id.linear_coachingpostdetails)
    public LinearLayout linearCoachingpostdetails;
    @BindView(R.id.linear_markedpostdetails)
    public LinearLayout linearMarkedpostdetails;
    @BindView(R.id.linear_tearwearpostdetails)
    public LinearLayout linearTearwearpostdetails;
    @BindView(R.id.linear_authorpostdetails)
    public LinearLayout linearAuthorpostdetails;
    @BindView(R.id.linear_conditionpostdetails)
    public LinearLayout linearConditionpostdetails;
    @BindView(R.id.tv_earn)
    public TextView tvEarn;
    @BindView(R.id.linear_diagram)
    public LinearLayout linearDiagram;
    @BindView(R.id.linear_duration)
    public LinearLayout linearDuration;
    @BindView(R.id.linear_pages)
    public LinearLayout linearPages;
    @BindView(R.id.tv_duration)
    public TextView tvduration;
    @BindView(R.id.tv_Diagram)
    public TextView tvDiagram;
    @BindView(R.id.tv_page)
    public TextView tvpage;
    @BindView(R.id.view_author)
    public View vauthor;
    @BindView(R.id.view_tear)
    public View vtear;
    @BindView(R.id.view_condition)
    public View vcondition;
    @BindView(R.id.view_auther)
    public View viewAuther;
    @BindView(R.id.view_diagram)
    public View vdiagram;
    @BindView(R.id.view_page)
    public View vpage;
    @BindView(R.id.rv_suggestions)
    public RecyclerView recyclerViewSuggest;
    @BindView(R.id.tv_related)
    public TextView tvRelated;
    /**
     * Second favourite icon, in the enquiry row, kept in step with imageFavourite by every
     * favourite handler.
     */
    @BindView(R.id.enqFavorite)
    public ImageView enqFavorite;
    @BindView(R.id.linear_enquiry)
    public LinearLayout linearEnquiry;
    /**
     * Banner shown in place of the action row once the ad's status is "sold"; StatusCallback also
     * toggles it.
     */
    @BindView(R.id.linear_sold)
    public LinearLayout linearsold;
    @BindView(R.id.linear_number)
    public LinearLayout linearNumber;
    @BindView(R.id.linear_post_details)
    public LinearLayout linearpostdetails;
    @BindView(R.id.ivcopy)
    public ImageView ivcopy;
    /**
     * Row holding the owner's status buttons; populateDetails hides it for non-owners and for sold
     * ads, and StatusCallback hides it after a successful "sold" update.
     */
    @BindView(R.id.linear_action)
    public LinearLayout linearAction;

    /**
     * The ad being shown, read from the intent in initAll; nearly every method reads it, and
     * StatusCallback writes its status after a successful update.
     */
    public ProductModel product;
    /**
     * Ad handed back by the editor started from copyProduct, read in onActivityResult.
     */
    public ProductModel returnedProduct;
    public List<MediaModel> mediaList;
    public UserPrefs session;
    public String type;
    public SliderAdapter sliderAdapter;
    public String shareLink;
    public MetrolDatabase database;
    /**
     * Row for the local view counter, rebuilt from the ad id and today's date when the server
     * accepts a view.
     */
    public CounterModel counter;
    /**
     * Year-month-day string ("yyyy-MM-dd") set once in initAll; it is half of the counter key, so
     * views are de-duplicated per calendar day as seen when the screen opened.
     */
    public String today;
    public SimpleDateFormat dateFormat;
    /**
     * Backing list shared with suggestAdapter; loadRelatedProducts appends to it and then notifies
     * the adapter.
     */
    public List<ProductModel> suggestions;
    public ProductSuggestAdapter suggestAdapter;
    public ProgressDialog progressDialog;
    public ErrorDialog errorDialog;
    /**
     * isFavourite mirrors the icon state and decides whether a tap adds or removes; it is seeded
     * from getFavId in populateDetails. favourited is set only after the server reports success.
     */
    public boolean isFavourite = false, favourited;
    /**
     * Set just before the editor is launched on a copied ad.
     */
    public boolean isCopy;

    /**
     * Background lookup of whether a counter row already exists for this ad and today; it reads
     * product and today from the activity, so it must run after initAll has set them.
     */
    public class CheckCounterTask extends AsyncTask<Void, Void, Boolean> {

        public CheckCounterTask(CounterModel counter) {
        }

        @Override
        public Boolean doInBackground(Void[] params) {
            // A non-empty result means this ad was already counted today.
            return database.getCounterDao().
                    getCountersByPostAndDate(product.getAmId(),
                            today).size() != 0;
        }

        @Override
        public void onPostExecute(Boolean exits) {
            super.onPostExecute(exits);
            // Only the first open of the day reaches recordView; that method writes the row only
            // after the server accepts the view.
            if (!exits) {
                recordView();
            }
        }

    }

    /**
     * Saves the counter row on a background thread after the server has accepted the view.
     */
    public class InsertCounterTask extends AsyncTask<Void, Void, Boolean> {
        public CounterModel counter;

        public InsertCounterTask(CounterModel counter) {
            this.counter = counter;
        }

        @Override
        public Boolean doInBackground(Void[] params) {

            // first check if exists from background;
            boolean isExists = database.getCounterDao().
                    getCountersByPostAndDate(product.getAmId(),
                            today).size() != 0;

            // AsyncTask.execute runs tasks one after another on a single serial executor, so the
            // check and the insert in this method are not interleaved with another counter task,
            // and at most one row per ad and date is inserted.
            if (!isExists) {
                database.getCounterDao().insert(counter);
            }

            // Always true; onPostExecute does nothing with it.
            return true;
        }

        @Override
        public void onPostExecute(Boolean savedLocalStatus) {
            super.onPostExecute(savedLocalStatus);
        }

    }


    /**
     * Reports one view of this ad by the current user id. A true status saves a local counter row
     * so later opens on the same day skip this call. A false status saves nothing and shows
     * nothing, so the next open tries again. A missing body shows the error dialog.
     */
    public void recordView() {
        RetrofitProvider.createService(progressDialog, ApiService.class)
                .countAdView(BasicAuth.buildAuthHeader(), product.getAmId(), session.getUId())
                .enqueue(new Callback<StatusModel>() {
                    @Override
                    public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                        progressDialog.dismiss();
                        StatusModel status = response.body();
                        if (status != null) {
                            if (status.getStatus()) {
                                counter = new CounterModel(product.getAmId(), today);
                                new PostDetailActivity.InsertCounterTask(counter).execute();
                            }
                        } else {
                            errorDialog.dialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusModel> call, Throwable t) {
                        progressDialog.dismiss();
                        // Retrofit reports network and I/O problems as IOException, so only those
                        // get a retry; other throwables, such as a failure to convert the
                        // response, go to the error dialog. Retry repeats the whole call, and
                        // cancel closes the screen.
                        if (t instanceof IOException) {
                            RetryDialog retryDialog = new RetryDialog(PostDetailActivity.this, new RetryDialog.RetryListener() {
                                @Override
                                public void onRetry() {
                                    recordView();
                                }

                                @Override
                                public void onCancel() {
                                    finish();
                                }
                            });
                            // Showing a dialog can throw if the activity's window is gone by the
                            // time the callback runs; the exception is swallowed, so nothing is
                            // shown.
                            try {
                                retryDialog.dialog.show();
                            } catch (Exception e) {

                            }
                        } else {
                            errorDialog.dialog.show();
                        }
                    }
                });
    }

    /**
     * Fetches other ads, sending this ad's id, its owner's id and the viewer's id. Results are
     * appended to suggestions and the horizontal list is refreshed. An empty list only shows a
     * toast and leaves the heading visible. A false status hides the "related" heading. A missing
     * body shows the error dialog.
     */
    public void loadRelatedProducts() {

        RetrofitProvider.createService(progressDialog, ApiService.class)
                .getAdsBySameUser(BasicAuth.buildAuthHeader(), product.getAmId(), product.getAmUId(), session.getUId())
                .enqueue(new Callback<ProductListResponseModel>() {
                    @Override
                    public void onResponse(Call<ProductListResponseModel> call, Response<ProductListResponseModel> response) {
                        progressDialog.dismiss();
                        ProductListResponseModel model = response.body();
                        if (model != null) {
                            if (model.getStatus()) {
                                if (model.getData().size() > 0) {
                                    suggestions.addAll(model.getData());
                                    suggestAdapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(PostDetailActivity.this, "No data", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                tvRelated.setVisibility(View.GONE);
                                Log.w(TAG, "onResponse: getSameUserProductsStatus False");
                            }
                        } else {
                            errorDialog.dialog.show();
                        }

                    }

                    @Override
                    public void onFailure(Call<ProductListResponseModel> call, Throwable t) {
                        progressDialog.dismiss();
                        if (t instanceof IOException) {
                            RetryDialog retryDialog = new RetryDialog(PostDetailActivity.this, new RetryDialog.RetryListener() {
                                @Override
                                public void onRetry() {
                                    loadRelatedProducts();
                                }

                                @Override
                                public void onCancel() {
                                    finish();
                                }
                            });
                            try {
                                retryDialog.dialog.show();
                            } catch (Exception e) {

                            }
                        } else {
                            errorDialog.dialog.show();
                        }
                    }
                });
    }

    /**
     * Delegates to copyProduct; no click binding is attached to this method here.
     */
    public void onClickCopy() {
        copyProduct();
    }

    /**
     * Asks the server to copy this ad for the current user. On success it opens UpdatePostActivity
     * with the returned copy under "edit_data", its type and the isCopy flag, using request code
     * 106, which onActivityResult checks. A false status is only logged.
     */
    public void copyProduct() {
        RetrofitProvider.createService(progressDialog, ApiService.class)
                .copyAd(BasicAuth.buildAuthHeader(), session.getUId(), product.getAmId())
                .enqueue(new Callback<CopyResponseModel>() {
                    @Override
                    public void onResponse(Call<CopyResponseModel> call, Response<CopyResponseModel> response) {
                        progressDialog.dismiss();
                        CopyResponseModel copyResponseModel = response.body();
                        if (copyResponseModel != null) {
                            if (copyResponseModel.getStatus()) {
                                ProductModel productData = copyResponseModel.getData();
                                Intent intent = new Intent(getApplicationContext(), UpdatePostActivity.class);
                                intent.putExtra("edit_data", productData);
                                intent.putExtra("type", productData.getAmType());
                                intent.putExtra("isCopy", true);
                                isCopy = true;
                                startActivityForResult(intent, 106);
                            } else {
                                Log.w(TAG, "onFailure:  Fail");
                            }
                        } else {
                            errorDialog.dialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CopyResponseModel> call, Throwable t) {
                        progressDialog.dismiss();
                        Log.w(TAG, "onFailure: " + t.getMessage());
                        if (t instanceof IOException) {
                            RetryDialog retryDialog = new RetryDialog(PostDetailActivity.this, new RetryDialog.RetryListener() {
                                @Override
                                public void onRetry() {
                                    copyProduct();
                                }

                                @Override
                                public void onCancel() {
                                    finish();
                                }
                            });
                            try {
                                retryDialog.dialog.show();
                            } catch (Exception e) {

                            }
                        } else {
                            errorDialog.dialog.show();
                        }
                    }
                });
    }

    /**
     * ButterKnife.bind must run before initAll, because initAll and populateDetails write to the
     * bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postdetail);
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        // initAll dismisses this dialog again as its first step after the status bar colour.
        progressDialog.show();
        initAll();

    }

    /**
     * Inflates the menu that holds the go-home item handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.go_to_home, menu);

        return true;
    }

    /**
     * Acts only when type is "others". An assignment request of "true" shows the diagram, duration
     * and page rows with their values and hides the book and notes rows. Otherwise only the
     * condition row stays, labelled from the quality. populateDetails runs afterwards and rewrites
     * tvcondition, so the label finally shown is chosen there.
     */
    public void applyOthersLayout() {

        if (type != null) {
            if (type.equals("others")) {
                // The flag is a String compared with "true", not a boolean.
                if (product.getAmAssignmentRequest().equals("true")) {
                    linearDiagram.setVisibility(View.VISIBLE);
                    linearDuration.setVisibility(View.VISIBLE);
                    linearPages.setVisibility(View.VISIBLE);
                    vcondition.setVisibility(View.VISIBLE);
                    vdiagram.setVisibility(View.VISIBLE);
                    vpage.setVisibility(View.VISIBLE);

                    linearMarkedpostdetails.setVisibility(View.GONE);
                    linearTearwearpostdetails.setVisibility(View.GONE);
                    linearAuthorpostdetails.setVisibility(View.GONE);
                    linearAuthortypepostdetails.setVisibility(View.GONE);
                    linearCoachingpostdetails.setVisibility(View.GONE);
                    linearConditionpostdetails.setVisibility(View.GONE);

                    viewAuther.setVisibility(View.GONE);
                    vauthor.setVisibility(View.GONE);
                    vtear.setVisibility(View.GONE);
                    vcondition.setVisibility(View.GONE);

                    tvDiagram.setText(product.getAmNoOfDiagram());
                    tvduration.setText(product.getAmDuration());
                    tvpage.setText(product.getAmNoOfPage());

                } else {
                    linearDiagram.setVisibility(View.GONE);
                    linearDuration.setVisibility(View.GONE);
                    linearPages.setVisibility(View.GONE);
                    vcondition.setVisibility(View.GONE);
                    linearMarkedpostdetails.setVisibility(View.GONE);
                    linearTearwearpostdetails.setVisibility(View.GONE);
                    linearAuthorpostdetails.setVisibility(View.GONE);
                    linearAuthortypepostdetails.setVisibility(View.GONE);
                    linearCoachingpostdetails.setVisibility(View.GONE);
                    viewAuther.setVisibility(View.GONE);
                    vauthor.setVisibility(View.GONE);
                    vtear.setVisibility(View.GONE);
                    vcondition.setVisibility(View.GONE);
                    linearConditionpostdetails.setVisibility(View.VISIBLE);
                    vdiagram.setVisibility(View.GONE);
                    vpage.setVisibility(View.GONE);


                    // Mapping used here: "very_good" becomes Very Good, "good" becomes Good, and
                    // any other value becomes Bad.
                    if (product.getAmQuality().equals("very_good")) {
                        tvcondition.setText("Very Good");
                    } else if (product.getAmQuality().equals("good")) {
                        tvcondition.setText("Good");
                    } else {
                        tvcondition.setText("Bad");
                    }
                }

            }

        }
    }

    /**
     * For type "books", shows the marked, tear-and-wear and author rows and hides the assignment
     * rows and the notes-only rows; the condition row keeps its layout default.
     */
    public void applyBooksLayout() {
        if (type != null) {
            if (type.equals("books")) { //books

                vdiagram.setVisibility(View.GONE);
                vpage.setVisibility(View.GONE);
                linearDiagram.setVisibility(View.GONE);
                linearDuration.setVisibility(View.GONE);
                linearPages.setVisibility(View.GONE);
                linearAuthortypepostdetails.setVisibility(View.GONE);
                linearCoachingpostdetails.setVisibility(View.GONE);


                linearMarkedpostdetails.setVisibility(View.VISIBLE);
                linearTearwearpostdetails.setVisibility(View.VISIBLE);
                linearAuthorpostdetails.setVisibility(View.VISIBLE);
                vauthor.setVisibility(View.GONE);


            }
        }
    }


    /**
     * For type "notes", shows the author-type and coaching rows and hides the author and
     * assignment rows. The coaching text is filled from getAmPages, and the condition label uses
     * the same three-way mapping as applyOthersLayout.
     */
    public void applyNotesLayout() {
        if (type != null) {
            if (type.equals("notes")) {  //notes
                vdiagram.setVisibility(View.GONE);
                vpage.setVisibility(View.GONE);
                linearDiagram.setVisibility(View.GONE);
                linearDuration.setVisibility(View.GONE);
                linearPages.setVisibility(View.GONE);
                linearAuthortypepostdetails.setVisibility(View.VISIBLE);
                linearCoachingpostdetails.setVisibility(View.VISIBLE);

                linearAuthorpostdetails.setVisibility(View.GONE);
                tvAuhtortypegdetails.setText(product.getAmAuthorType());
                tvAuthorCoachingdetails.setText(product.getAmPages());
                if (product.getAmQuality().equals("very_good")) {
                    tvcondition.setText("Very Good");
                } else if (product.getAmQuality().equals("good")) {
                    tvcondition.setText("Good");
                } else {
                    tvcondition.setText("Bad");
                }
            }
        }
    }

    /**
     * Same layout as the assignment branch of applyOthersLayout, but only for type "earn" with an
     * assignment request of "true"; an "earn" ad without one changes nothing here.
     */
    public void applyEarnLayout() {

        if (type != null) {
            if (type.equals("earn") && product.getAmAssignmentRequest().equals("true")) {
                linearDiagram.setVisibility(View.VISIBLE);
                linearDuration.setVisibility(View.VISIBLE);
                linearPages.setVisibility(View.VISIBLE);
                vcondition.setVisibility(View.VISIBLE);

                vdiagram.setVisibility(View.VISIBLE);
                vpage.setVisibility(View.VISIBLE);

                linearMarkedpostdetails.setVisibility(View.GONE);
                linearTearwearpostdetails.setVisibility(View.GONE);
                linearAuthorpostdetails.setVisibility(View.GONE);
                linearAuthortypepostdetails.setVisibility(View.GONE);
                linearCoachingpostdetails.setVisibility(View.GONE);
                linearConditionpostdetails.setVisibility(View.GONE);
                viewAuther.setVisibility(View.GONE);
                vauthor.setVisibility(View.GONE);
                vtear.setVisibility(View.GONE);
                vcondition.setVisibility(View.GONE);

                tvDiagram.setText(product.getAmNoOfDiagram());
                tvduration.setText(product.getAmDuration());
                tvpage.setText(product.getAmNoOfPage());


            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home item starts HomeActivity with NEW_TASK and CLEAR_TASK, so the existing back
        // stack is dropped and back will not return here.
        if (item.getItemId() == R.id.action_goHome) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return true;
        } else {
            // Every other item, including the action-bar up arrow enabled in initAll, behaves like
            // the back button.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a canceled return from the copy editor (request 106) is handled: the returned ad is
        // marked "draft" locally and this screen is left. Every other combination, including
        // RESULT_OK from that editor, shows the generic toast.
        if (requestCode == 106 && resultCode == RESULT_CANCELED) {
            // Expects the editor to put a "data" extra even when it cancels.
            returnedProduct = data.getParcelableExtra("data");
            Log.d(TAG, "onBackPressed: " + returnedProduct.getAmStatus());
            returnedProduct.setAmStatus("draft");
            onBackPressed();
            Log.d(TAG, "onBackPressed: " + returnedProduct.getAmStatus());
            Log.d(TAG, "onBackPressed: " + data.getParcelableExtra("data"));
        } else {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {

        // Every exit through back, the menu or the handled editor return reports RESULT_OK to the
        // activity that started this one.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    /**
     * Sends the id list and the target status to the deleteAds endpoint. StatusCallback keeps both
     * values so that a retry can call this method again with the same arguments.
     */
    public void updateStatus(List<String> ids, final String status) {
        RetrofitProvider.createService(progressDialog, ApiService.class)
                .deleteAds(BasicAuth.buildAuthHeader(), ids, status, session.getUId())
                .enqueue(new StatusCallback(this, status, ids));
    }

    public void initAll() {

        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);

        // Closes the dialog opened in onCreate; each network callback below dismisses it again
        // when its reply arrives.
        progressDialog.dismiss();
        session = new UserPrefs(this);
        database = MetrolDatabase.getInstance(this);
        counter = new CounterModel();
        mediaList = new ArrayList<>();
        suggestions = new ArrayList<>();

        // Both extras are required: product and type are dereferenced below without null checks.
        product = getIntent().getParcelableExtra("product_data");
        type = getIntent().getStringExtra("type");
        // The share link uses the Base64 form of the ad id's bytes. Base64.DEFAULT adds line
        // breaks, including one at the end, so id "42" yields "NDI=" followed by a newline, and
        // that newline ends the link text.
        byte[] encodedValue = Base64.encode(product.getAmId().getBytes(), Base64.DEFAULT);
        // The decoded value is used only for the log lines below.
        byte[] decodedValue = Base64.decode(encodedValue, Base64.DEFAULT);
        Log.d("TEST", "encodeValue = " + new String(encodedValue));
        Log.d("TEST", "decodeValue = " + new String(decodedValue));
        shareLink = "https://bookmart.example/ads/" + new String(encodedValue);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Computed once, so a screen left open past midnight keeps using the earlier date for the
        // counter.
        today = dateFormat.format(new Date());

        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Log.w(TAG, "initAll: " + type);
        // Assignment-style ads ("others" with a request, or any "earn" ad) use the topic name as
        // the title and show the earn label; every other ad uses its title.
        if (type.equals("others") && product.getAmAssignmentRequest().equals("true")) {
            getSupportActionBar().setTitle(product.getAmTopicName());
            tvEarn.setVisibility(View.VISIBLE);
        } else {
            if (type.equals("earn")) {
                tvEarn.setVisibility(View.VISIBLE);
                getSupportActionBar().setTitle(product.getAmTopicName());
            } else {
                getSupportActionBar().setTitle(product.getAmTitle());
            }
        }

        // Closing the error dialog does nothing further; the user stays on this screen.
        errorDialog = new ErrorDialog(this, new ErrorDialog.ErrorListener() {
            @Override
            public void onClose() {

            }
        });

        // The slider shares mediaList, which populateDetails fills; a tap on any image opens
        // DisplayImageActivity with the whole product, whatever the position.
        sliderAdapter = new SliderAdapter(this, mediaList, new SliderAdapter.SliderItemListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(PostDetailActivity.this, DisplayImageActivity.class);
                intent.putExtra("media", product);
                startActivity(intent);
            }
        });

        sliderView.setSliderAdapter(sliderAdapter);
        sliderView.startAutoCycle();
        sliderView.setAutoCycleDirection(SliderView.LAYOUT_DIRECTION_LTR);

        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);

        // Each apply…Layout method checks for a different type value, so at most one of them
        // changes the layout. populateDetails must come after them, because it overwrites the
        // condition text; the related-ads request goes last.
        applyOthersLayout();
        applyBooksLayout();
        applyNotesLayout();
        applyEarnLayout();
        populateDetails();
        loadRelatedProducts();
    }

    public void populateDetails() {
        // The title text follows the assignment flag: topic name when it is "true", the ad title
        // otherwise.
        if (product.getAmAssignmentRequest().equals("true")) {
            tvtitle.setText(product.getAmTopicName());
        } else {
            tvtitle.setText(product.getAmTitle());
        }

        tvauthor.setText(product.getAmAuthor());
        // For an "others" ad the labels shift down one step ("very_good" becomes Good, "good"
        // becomes Average, "bad" becomes Poor). Other quality values fall through to the general
        // mapping: an "others" ad with quality "fair" passes every test and gets Bad.
        if (product.getAmType().equals("others") && product.getAmQuality().equals("very_good")) {
            tvcondition.setText("Good");
        } else if (product.getAmType().equals("others") && product.getAmQuality().equals("good")) {
            tvcondition.setText("Average");
        } else if (product.getAmType().equals("others") && product.getAmQuality().equals("bad")) {
            tvcondition.setText("Poor");
        } else if (product.getAmQuality().equals("very_good")) {
            tvcondition.setText("Very Good");
        } else if (product.getAmQuality().equals("good")) {
            tvcondition.setText("Good");
        } else {
            tvcondition.setText("Bad");
        }


        if (product.getAmMarked().equals("marked")) {
            tvMarked.setText("Marked");
        } else {
            tvMarked.setText("UnMarked");
        }

        if (product.getAmTearwear().equals("yes")) {
            tvTearwear.setText("Yes");
        } else {
            tvTearwear.setText("No");
        }

        // The button names the opposite action: an active ad shows "InActive" and the sold button,
        // and an inactive ad shows "Active" without it. A sold ad swaps the whole action row for
        // the sold banner. Any other status leaves the layout defaults.
        if (product.getAmStatus().equals("active")) {
            btnActive.setText("InActive");
            btnSold.setVisibility(View.VISIBLE);
        } else if (product.getAmStatus().equals("inactive")) {
            btnActive.setText("Active");
            btnSold.setVisibility(View.GONE);
        } else if (product.getAmStatus().equals("sold")) {
            linearAction.setVisibility(View.GONE);
            linearsold.setVisibility(View.VISIBLE);
        }

        tvdesc.setText(product.getAmDescription());
        // Prefixes the price with the Indian rupee sign.
        tvprice.setText("\u20B9 " + product.getAmPrice());

        if (!session.isUserLogin()) {
            linearEnquiry.setVisibility(View.GONE);
        }

        // The owner keeps the action row but loses enquiry, favourite and phone. Everyone else
        // loses the action row and sees the phone number only when the owner's uNumberInAds is
        // "active".
        if (product.getAmUId() != null && product.getAmUId().equals(session.getUId())) {
            linearEnquiry.setVisibility(View.GONE);
            imageFavourite.setVisibility(View.GONE);
            linearNumber.setVisibility(View.GONE);
        } else {
            linearAction.setVisibility(View.GONE);
            if (product != null) {
                if (product.getUNumberInAds() != null && product.getUNumberInAds().equals("active")) {
                    tvNumber.setText(product.getUPhone());
                } else {
                    linearNumber.setVisibility(View.GONE);
                }

            } else {
                linearNumber.setVisibility(View.GONE);
            }
        }
        // A user id of "0" or empty counts as logged out, the same test onEnquiryClick uses, and
        // hides the favourite and copy icons.
        if (session.getUId().equals("0") || session.getUId().equals("")) {
            imageFavourite.setVisibility(View.GONE);
            ivcopy.setVisibility(View.GONE);
        }
        Log.d("Favourite", "initAll: " + product.getFavId());

        // A non-null favourite id means the ad is already a favourite; this sets both icons and
        // seeds isFavourite for the toggle handlers.
        if (product.getFavId() != null) {
            imageFavourite.setImageResource(R.drawable.favorite);
            enqFavorite.setImageResource(R.drawable.favorite);

            isFavourite = true;
        } else {
            imageFavourite.setImageResource(R.drawable.ic_favorite_border_black_24dp);
            enqFavorite.setImageResource(R.drawable.ic_favorite_border_black_24dp);
            isFavourite = false;
        }
        // for earn
        if (product.getMedia() != null && product.getMedia().size() > 0) {
            mediaList.addAll(product.getMedia());
        } else {
            // An "earn" ad without media gets one placeholder image built from the server URL; any
            // other type without media hides the slider entirely.
            if (type.equals("earn")) {
                if (mediaList.size() == 0) {
                    MediaModel mediaModel = new MediaModel();
                    mediaModel.setMMediaUrl(RetrofitProvider.getServerUrl() + "assets/backend/media/earn.jpeg");
                    mediaList.add(mediaModel);
                    sliderAdapter.notifyDataSetChanged();
                }
            } else {
                sliderView.setVisibility(View.GONE);
            }
        }

        // Refreshes the slider after mediaList has been filled in either branch.
        sliderAdapter.notifyDataSetChanged();
        // Runs the once-per-day view check now that product and today are set.
        new CheckCounterTask(counter).execute();

        // set adapter
        suggestAdapter = new ProductSuggestAdapter(
                getApplicationContext(),
                suggestions,
                new ProductSuggestAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Opens a new instance of this screen for the tapped suggestion, passing
                        // that ad's own type, so its layout follows that ad rather than the
                        // current one.
                        Intent intent = new Intent(PostDetailActivity.this, PostDetailActivity.class);
                        intent.putExtra("product_data", suggestions.get(position));
                        intent.putExtra("type", suggestions.get(position).getAmType());
                        startActivity(intent);
                    }
                });
        recyclerViewSuggest.setAdapter(suggestAdapter);
        recyclerViewSuggest.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        recyclerViewSuggest.setHasFixedSize(true);
    }

    /**
     * The share and favourite icons in the enquiry row behave like onShareClick and
     * onFavouriteClick; the share text ends with the title and shareLink.
     */
    @OnClick({R.id.enqShare, R.id.enqFavorite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.enqShare:
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    String shareMsg = "\nI've found this on #BOOKMART.\nBuy/Sell old book, Notes etc...\nCheck it out " + "\t" + product.getAmTitle() + "\n\n";
                    shareMsg = shareMsg + shareLink;
                    intent.putExtra(Intent.EXTRA_TEXT, shareMsg);
                    startActivity(Intent.createChooser(intent, "Choose One"));
                } catch (Exception e) {
                    // Any failure while building or launching the share chooser is swallowed
                    // without feedback.
                    e.toString();
                }
                break;
            case R.id.enqFavorite:
                // The icons, the toast and the flag change before the server replies. Both
                // branches send the same request through toggleFavourite, so the local flag alone
                // decides whether "added" or "removed" is shown.
                if (!isFavourite) {
                    imageFavourite.setImageResource(R.drawable.favorite);
                    enqFavorite.setImageResource(R.drawable.favorite);
                    toggleFavourite();
                    Toast.makeText(PostDetailActivity.this, "Added to Favourite", Toast.LENGTH_SHORT).show();
                    isFavourite = true;

                } else {
                    imageFavourite.setImageResource(R.drawable.ic_favorite_border_black_24dp);
                    enqFavorite.setImageResource(R.drawable.ic_favorite_border_black_24dp);
                    toggleFavourite();
                    Toast.makeText(PostDetailActivity.this, "Remove from Favourite", Toast.LENGTH_SHORT).show();
                    isFavourite = false;

                }

                break;
        }
    }

    /**
     * Posts the user id, the ad id and the item kind "ads" to the favourite endpoint. The caller
     * has already updated the icons, so a false status or an error leaves them as they are.
     */
    public void toggleFavourite() {

        RetrofitProvider.createService(progressDialog, ApiService.class)
                .addFavourite(BasicAuth.buildAuthHeader(), session.getUId(), product.getAmId(), "ads")
                .enqueue(new Callback<StatusModel>() {
                    @Override
                    public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                        progressDialog.dismiss();
                        StatusModel status = response.body();
                        if (status != null) {
                            if (status.getStatus()) {
                                Log.d("Favourite", "initAll: Favourited");
                                favourited = true;
                            } else {
                                Log.w(TAG, "onFailure: getFavouriteServerResponce Fail");
                            }
                        } else {
                            errorDialog.dialog.show();
                        }

                    }

                    @Override
                    public void onFailure(Call<StatusModel> call, Throwable t) {

                        progressDialog.dismiss();
                        Log.w(TAG, "onFailure: " + t.getMessage());
                        if (t instanceof IOException) {
                            RetryDialog retryDialog = new RetryDialog(PostDetailActivity.this, new RetryDialog.RetryListener() {
                                @Override
                                public void onRetry() {
                                    toggleFavourite();
                                }

                                @Override
                                public void onCancel() {
                                    finish();
                                }
                            });
                            try {
                                retryDialog.dialog.show();
                            } catch (Exception e) {

                            }
                        } else {
                            errorDialog.dialog.show();
                        }
                    }
                });
    }

    /**
     * Same toggle as the enquiry-row favourite icon, for the icon at the top.
     */
    @OnClick(R.id.image_favourite)
    public void onFavouriteClick() {
        if (!isFavourite) {
            imageFavourite.setImageResource(R.drawable.favorite);
            enqFavorite.setImageResource(R.drawable.favorite);
            toggleFavourite();
            Toast.makeText(PostDetailActivity.this, "Added to Favourite", Toast.LENGTH_SHORT).show();
            isFavourite = true;
        } else {
            imageFavourite.setImageResource(R.drawable.ic_favorite_border_black_24dp);
            enqFavorite.setImageResource(R.drawable.ic_favorite_border_black_24dp);
            toggleFavourite();
            Toast.makeText(PostDetailActivity.this, "Remove from Favourite", Toast.LENGTH_SHORT).show();
            isFavourite = false;
        }
    }

    /**
     * Same share intent as the enquiry-row share icon; only the wording of the message differs
     * slightly.
     */
    @OnClick(R.id.image_share)
    public void onShareClick() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            String shareMsg = "\nI've found this on #BOOKMART.\nBuy/Sell old book, Notes etc...\nCheck it out." + "\t" + product.getAmTitle() + "\n\n";
            shareMsg = shareMsg + shareLink;
            intent.putExtra(Intent.EXTRA_TEXT, shareMsg);
            startActivity(Intent.createChooser(intent, "Choose One"));
        } catch (Exception e) {
            e.toString();
        }

    }

    /**
     * Sends a one-element id list. An active ad is set to "inactive" and an inactive one to
     * "active"; other statuses send nothing. StatusCallback writes the new status into product, so
     * the next tap goes the other way.
     */
    @OnClick(R.id.btn_active)
    public void onActiveClick() {
        List<String> ids = Arrays.asList(product.getAmId());
        if (product.getAmStatus().equals("active")) {
            updateStatus(ids, "inactive");

        } else if (product.getAmStatus().equals("inactive")) {
            updateStatus(ids, "active");
        }

    }

    /**
     * Marks this ad sold; on success StatusCallback swaps the action row for the sold banner.
     */
    @OnClick(R.id.btn_sold)
    public void onSoldClick() {
        List<String> ids = Arrays.asList(product.getAmId());
        updateStatus(ids, "sold");
    }

    @OnClick(R.id.btn_enquiry)
    public void onEnquiryClick() {

        // Logged-in users, whose id is neither "0" nor empty, open ChatActivity with this ad;
        // everyone else is sent to LoginActivity.
        if (!session.getUId().equals("0") && !session.getUId().equals("")) {
            Intent intent = new Intent(getApplicationContext(), ChatActivity.class);
            intent.putExtra("product_model", product);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }
}
