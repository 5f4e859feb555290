/*
 * Fetches one ad by the id in the "data" extra and builds the detail screen from it. onCreate
 * wires an image slider and a horizontal suggestion list to lists that start empty, then calls
 * loadDetails; its success stores the first returned ad in product, calls showDetails to fill the
 * rows and slider, and only then calls loadRelatedProducts, which needs that ad's id and owner.
 * product, the two lists and isFavourite are shared by these callbacks and the click handlers.
 * Every network callback dismisses the progress dialog first, and cancelling a retry offered after
 * a network failure closes the screen.
 */
package com.belriza.metrol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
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

import butterknife.ButterKnife;

import com.belriza.metrol.R;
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
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One ad opened by its id (the "data" extra), from the app's share link or a chat's title. It
 * loads the ad, then shows it as PostDetailActivity does, with favourite, share and enquiry.
 */
public class SinglePostDetailActivity extends AppCompatActivity {

    public SliderView sliderView;
    public TextView tvtitle, tvprice, tvauthor, tvcondition, tvMarked, tvTearwear, tvdesc;
    public TextView tvAuthorCoachingdetails, tvAuhtortypegdetails, tvpage, tvduration, tvDiagram;
    public ImageView imageFavourite, imageShare, enqFavorite, enqShare;
    public RecyclerView recyclerViewSuggest;
    public LinearLayout linearAuthorpostdetails, linearConditionpostdetails, linearMarkedpostdetails, linearTearwearpostdetails;
    public LinearLayout linearCoachingpostdetails, linearAuthortypepostdetails, llSingleSuggestion;
    public LinearLayout linearPages, linearDiagram, linearDuration, linearEnquiry;
    public View vauthor, vtear, vcondition, vpage, vdiagram, viewAuther;
    public Button btnenquiry;

    /**
     * The ad id as received, passed unchanged to getAdDetails; it is null if the intent lacks the
     * "data" extra.
     */
    public String adId;
    /**
     * Set from the loaded ad in showDetails and compared there against "books", "notes", "others"
     * and "earn".
     */
    public String type;
    public String shareLink;
    /**
     * Null until loadDetails succeeds; loadRelatedProducts and the slider, share, favourite and
     * enquiry handlers read it afterwards.
     */
    public ProductModel product;
    /**
     * Filled in place once the ad arrives, after the slider adapter was built with it, and the
     * adapter is then notified.
     */
    public List<MediaModel> mediaList;
    /**
     * Filled in place by loadRelatedProducts; suggestion taps index into it by adapter position.
     */
    public List<ProductModel> suggestions;
    public SliderAdapter sliderAdapter;
    public ProductSuggestAdapter suggestAdapter;
    public UserPrefs session;
    public ProgressDialog progressDialog;
    public ErrorDialog errorDialog;
    /**
     * Starts from the ad's favId in showDetails and is flipped locally on each tap, without
     * waiting for the server.
     */
    public boolean isFavourite = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_post_detail);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        session = new UserPrefs(this);
        progressDialog = new ProgressDialog(this);
        errorDialog = new ErrorDialog(this, new ErrorDialog.ErrorListener() {
            @Override
            public void onClose() {

            }
        });
        mediaList = new ArrayList<>();
        suggestions = new ArrayList<>();
        adId = getIntent().getStringExtra("data");

        // A tap on any slide opens the full image screen with the whole ad, whichever position was
        // tapped.
        sliderAdapter = new SliderAdapter(this, mediaList, new SliderAdapter.SliderItemListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(SinglePostDetailActivity.this, DisplayImageActivity.class);
                intent.putExtra("media", product);
                startActivity(intent);
            }
        });
        sliderView.setSliderAdapter(sliderAdapter);
        // Slides cycle on their own, moving left to right, with the worm indicator and a simple
        // transform between images.
        sliderView.startAutoCycle();
        sliderView.setAutoCycleDirection(SliderView.LAYOUT_DIRECTION_LTR);
        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);

        suggestAdapter = new ProductSuggestAdapter(getApplicationContext(), suggestions, new ProductSuggestAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Suggestions are complete ads already, so they open in PostDetailActivity with
                // the model and its type passed directly.
                Intent intent = new Intent(SinglePostDetailActivity.this, PostDetailActivity.class);
                intent.putExtra("product_data", suggestions.get(position));
                intent.putExtra("type", suggestions.get(position).getAmType());
                startActivity(intent);
            }
        });
        recyclerViewSuggest.setAdapter(suggestAdapter);
        recyclerViewSuggest.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));

        // The load starts last, after the dialogs and adapters its callbacks use are in place.
        loadDetails();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.go_to_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_goHome) {
            Intent intent = new Intent(this, HomeActivity.class);
            // Going home clears the task, so this screen is removed with the rest of the back
            // stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return true;
        }
        // Any other item, including the up arrow, acts as back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * An ad that is gone (status false) is reported with the server's message and the screen
     * closes.
     */
    public void loadDetails() {
        // The request sends the current user's id along with the ad id.
        RetrofitProvider.createService(progressDialog, ApiService.class)
                .getAdDetails(BasicAuth.buildAuthHeader(), session.getUId(), adId)
                .enqueue(new Callback<ProductListResponseModel>() {
                    @Override
                    public void onResponse(Call<ProductListResponseModel> call, Response<ProductListResponseModel> response) {
                        progressDialog.dismiss();
                        ProductListResponseModel model = response.body();
                        if (model != null) {
                            // Only the first returned ad is used; a true status with an empty list
                            // is handled like a missing ad.
                            if (model.getStatus() && model.getData().size() > 0) {
                                product = model.getData().get(0);
                                showDetails();
                                // The related load runs only now, because it sends this ad's id
                                // and owner id.
                                loadRelatedProducts();
                            } else {
                                Toast.makeText(SinglePostDetailActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        } else {
                            errorDialog.dialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductListResponseModel> call, Throwable t) {
                        progressDialog.dismiss();
                        if (t instanceof IOException) {
                            RetryDialog retryDialog = new RetryDialog(SinglePostDetailActivity.this, new RetryDialog.RetryListener() {
                                @Override
                                public void onRetry() {
                                    loadDetails();
                                }

                                @Override
                                public void onCancel() {
                                    // Without the ad there is nothing to show, so cancelling the
                                    // retry closes the screen.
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
     * Same rows and texts as PostDetailActivity: books show author, marks and wear; notes the
     * author type and coaching; assignment requests (others, earn) pages, diagrams and duration
     * instead of the condition.
     */
    public void showDetails() {
        type = product.getAmType();
        // The flag arrives as a string; only "true" marks a request, and null counts as not one
        // because the constant is compared first.
        boolean request = "true".equals(product.getAmAssignmentRequest());
        boolean books = type.equals("books");
        boolean notes = type.equals("notes");
        // A request shows its topic name where other ads show their title, both in the bar and the
        // heading.
        getSupportActionBar().setTitle(request ? product.getAmTopicName() : product.getAmTitle());
        tvtitle.setText(request ? product.getAmTopicName() : product.getAmTitle());

        // Each view belongs to exactly one setShown call, so these five calls can run in any
        // order.
        setShown(books, linearAuthorpostdetails, viewAuther);
        setShown(books || notes, linearMarkedpostdetails, linearTearwearpostdetails, vtear);
        setShown(notes, linearAuthortypepostdetails, linearCoachingpostdetails, vauthor);
        setShown(!request, linearConditionpostdetails, vcondition);
        // For example, a books ad that is not a request shows the author, marked and wear rows
        // plus condition, and hides the notes rows and the pages, diagram and duration rows; a
        // notes request shows the notes, marked and wear rows with pages, diagrams and duration,
        // and hides the condition.
        setShown(request, linearPages, vpage, linearDiagram, vdiagram, linearDuration);

        tvauthor.setText(product.getAmAuthor());
        tvAuhtortypegdetails.setText(product.getAmAuthorType());
        // The coaching row is filled from getAmPages, as on PostDetailActivity.
        tvAuthorCoachingdetails.setText(product.getAmPages());
        // Texts are set for every row, shown or hidden, straight from the ad's strings.
        tvpage.setText(product.getAmNoOfPage());
        tvDiagram.setText(product.getAmNoOfDiagram());
        tvduration.setText(product.getAmDuration());
        // The labels for "others" are one step lower than for the other types.
        String quality = product.getAmQuality();
        // For example, quality "good" reads "Average" on an others ad and "Good" on any other; any
        // value but "very_good" or "good", null included, gives "Poor" or "Bad".
        if (type.equals("others")) {
            tvcondition.setText("very_good".equals(quality) ? "Good" : "good".equals(quality) ? "Average" : "Poor");
        } else {
            tvcondition.setText("very_good".equals(quality) ? "Very Good" : "good".equals(quality) ? "Good" : "Bad");
        }
        // Only the exact strings "marked" and "yes" give the positive labels; anything else, null
        // included, gives "UnMarked" and "No".
        tvMarked.setText("marked".equals(product.getAmMarked()) ? "Marked" : "UnMarked");
        tvTearwear.setText("yes".equals(product.getAmTearwear()) ? "Yes" : "No");
        tvdesc.setText(product.getAmDescription());
        // The price string is shown as received, after a currency sign and a space.
        tvprice.setText("\u20B9 " + product.getAmPrice());

        // Guests and the owner get no enquiry, nor does a chat that opened this ad; favourite
        // needs a user other than the owner.
        boolean isOwner = product.getAmUId() != null && product.getAmUId().equals(session.getUId());
        // Only the presence of "show_inquiry" is checked, not its value.
        if (!session.isUserLogin() || isOwner || getIntent().hasExtra("show_inquiry")) {
            linearEnquiry.setVisibility(View.GONE);
        }
        // A user id of "0" or empty is the guest case, the same test onEnquiryClick makes.
        if (isOwner || session.getUId().equals("0") || session.getUId().equals("")) {
            imageFavourite.setVisibility(View.GONE);
            enqFavorite.setVisibility(View.GONE);
        }
        // Any non-null favId, even an empty one, counts as already favourited.
        isFavourite = product.getFavId() != null;
        showFavourite();

        // The share link carries the Base64 id, as PostDetailActivity builds it.
        shareLink = "https://bookmart.example/ads/" + new String(Base64.encode(product.getAmId().getBytes(), Base64.DEFAULT));

        // Three cases: the ad's own media, one stock image from the server for an earn ad with
        // none, or no slider at all.
        if (product.getMedia() != null && product.getMedia().size() > 0) {
            mediaList.addAll(product.getMedia());
        } else if (type.equals("earn")) {
            MediaModel mediaModel = new MediaModel();
            mediaModel.setMMediaUrl(RetrofitProvider.getServerUrl() + "assets/backend/media/earn.jpeg");
            mediaList.add(mediaModel);
        } else {
            sliderView.setVisibility(View.GONE);
        }
        // The adapter is notified even when the slider was hidden.
        sliderAdapter.notifyDataSetChanged();
    }

    /**
     * GONE rather than INVISIBLE, so a hidden row takes no space in the layout.
     */
    public void setShown(boolean shown, View... views) {
        for (View view : views) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * imageFavourite and enqFavorite always get the same icon.
     */
    public void showFavourite() {
        int icon = isFavourite ? R.drawable.favorite : R.drawable.ic_favorite_border_black_24dp;
        imageFavourite.setImageResource(icon);
        enqFavorite.setImageResource(icon);
    }

    /**
     * Other ads of the same seller; the row is hidden when there are none.
     */
    public void loadRelatedProducts() {
        // Sends this ad's id, its owner's id and the current user's id.
        RetrofitProvider.createService(progressDialog, ApiService.class)
                .getAdsBySameUser(BasicAuth.buildAuthHeader(), product.getAmId(), product.getAmUId(), session.getUId())
                .enqueue(new Callback<ProductListResponseModel>() {
                    @Override
                    public void onResponse(Call<ProductListResponseModel> call, Response<ProductListResponseModel> response) {
                        progressDialog.dismiss();
                        ProductListResponseModel model = response.body();
                        if (model != null) {
                            // A false status is treated like an empty result and hides the
                            // suggestions section.
                            if (model.getStatus() && model.getData().size() > 0) {
                                suggestions.addAll(model.getData());
                                suggestAdapter.notifyDataSetChanged();
                            } else {
                                llSingleSuggestion.setVisibility(View.GONE);
                            }
                        } else {
                            errorDialog.dialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductListResponseModel> call, Throwable t) {
                        progressDialog.dismiss();
                        if (t instanceof IOException) {
                            RetryDialog retryDialog = new RetryDialog(SinglePostDetailActivity.this, new RetryDialog.RetryListener() {
                                @Override
                                public void onRetry() {
                                    loadRelatedProducts();
                                }

                                @Override
                                public void onCancel() {
                                    // Cancelling closes the screen even though the ad itself was
                                    // already shown.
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
     * The icon flips at once; the server call toggles the favourite, so it is sent once per tap.
     */
    public void onFavouriteClick() {
        isFavourite = !isFavourite;
        showFavourite();
        Toast.makeText(this, isFavourite ? "Added to Favourite" : "Remove from Favourite", Toast.LENGTH_SHORT).show();
        // The request carries no wanted state, only user, ad and the kind "ads", so a second tap
        // is what undoes the first.
        toggleFavourite();
    }

    public void toggleFavourite() {
        RetrofitProvider.createService(progressDialog, ApiService.class)
                .addFavourite(BasicAuth.buildAuthHeader(), session.getUId(), product.getAmId(), "ads")
                .enqueue(new Callback<StatusModel>() {
                    @Override
                    public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                        progressDialog.dismiss();
                        // Only a missing body is acted on; the server's status and message are not
                        // checked, and the icon keeps its flipped state either way.
                        if (response.body() == null) {
                            errorDialog.dialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusModel> call, Throwable t) {
                        progressDialog.dismiss();
                        if (t instanceof IOException) {
                            RetryDialog retryDialog = new RetryDialog(SinglePostDetailActivity.this, new RetryDialog.RetryListener() {
                                @Override
                                public void onRetry() {
                                    // A retry sends the toggle once more.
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

    public void onShareClick() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The text is a fixed message, a tab and the ad title, then two line breaks before the
        // link built in showDetails.
        String shareMsg = "\nI've found this on #BOOKMART.\nBuy/Sell old book, Notes etc...\nCheck it out." + "\t" + product.getAmTitle() + "\n\n";
        intent.putExtra(Intent.EXTRA_TEXT, shareMsg + shareLink);
        // The chooser lets the user pick the sharing app each time rather than using a default.
        startActivity(Intent.createChooser(intent, "Choose One"));
    }

    // The enquiry opens the chat with the seller, or the login for a guest
    public void onEnquiryClick() {
        // An id of "0" or empty means a guest, who is sent to log in instead.
        if (!session.getUId().equals("0") && !session.getUId().equals("")) {
            Intent intent = new Intent(getApplicationContext(), ChatActivity.class);
            // The whole ad is passed as the "product_model" extra.
            intent.putExtra("product_model", product);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }
}
