/*
 * Shows one explore post in detail and lets the user like or unlike it, open the author's profile
 * or open its comments. Like state and like count are read from and written to
 * ExploreFragment.instance.posts at the passed position, so both screens share that list. The
 * comment total lives on the local post copy instead. New comments come back from CommentsActivity
 * under request code 104, onResume redraws the total, and the back press returns position and
 * counter to the caller.
 */
package com.belriza.metrol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.belriza.metrol.R;
import com.belriza.metrol.fragment.ExploreFragment;
import com.belriza.metrol.models.ExplorePostModel;
import com.belriza.metrol.models.MediaModel;
import com.belriza.metrol.models.StatusModel;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;

import app.adapter.ExploreMediaPagerAdapter;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetryDialog;
import app.prefs.UserPrefs;
import app.network.RetrofitProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExploreDetailActivity extends AppCompatActivity {


    public static final String TAG=ExploreDetailActivity.class.getSimpleName();
    /**
     * counter is the number of new comments last reported by CommentsActivity, 0 until then;
     * position indexes ExploreFragment.instance.posts and defaults to 0.
     */
    public int counter = 0, position;
    public ImageView imageView;
    public TextView tvname;
    public TextView tvTime;
    public TextView tvText;
    public ImageView ivPostLike;
    public TextView tvCountLike;
    public TextView tvCountComment;
    public LinearLayout linearLayoutComment;
    public LinearLayout linearLayoutLike;
    public ViewPager viewPager;

    /**
     * Unpacked from the "explore_data" extra; only its comment total is changed here.
     */
    public ExplorePostModel post;
    public UserPrefs session;
    public ProgressDialog progressDialog;
    public ErrorDialog errorDialog;
    public List<MediaModel> mediaList;
    public ExploreMediaPagerAdapter mediaAdapter;
    public RelativeLayout relativeLayoutPost;
    public int userId;

    /**
     * Only request 104 from onCommentClick is handled, and only a RESULT_OK with data. Android
     * calls this before onResume, so the new total shows at once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == 104) {
            if (resultCode == RESULT_OK && intent != null) {    // A Comment was made
                position = intent.getIntExtra("position", 0);
                // counter is replaced rather than added to, so it holds only the latest report.
                counter = intent.getIntExtra("counter", 0);
                if (counter > 0) {
                    try {
                        // Example: a total of "5" and a counter of 2 store "7". A total that does
                        // not parse is left unchanged.
                        int commentCount = Integer.parseInt(post.getuTotalComment()) + counter;
                        post.setuTotalComment(commentCount + "");

                    } catch (Exception e) {

                    }

                }
            }

        }

    }

    @Override
    public void onBackPressed() {
        // The result has to be set before super.onBackPressed finishes the screen; with no new
        // comments the caller gets RESULT_CANCELED and no extras.
        if (counter > 0) {
            Intent data = new Intent();
            data.putExtra("position", position);
            data.putExtra("counter", counter);
            setResult(RESULT_OK, data);

        } else setResult(RESULT_CANCELED);
        super.onBackPressed();
    }


    /**
     * Same target as onClickName: the profile screen, with the user id as a string and the whole
     * post.
     */
    public void onImageClick() {
        Intent intent  = new Intent(this,ProfileDetailsActivity.class);
        intent.putExtra("userId",userId+"");
        intent.putExtra("explore_model",post);
        startActivity(intent);
    }

    public void onClickName() {
        Intent intent  = new Intent(this,ProfileDetailsActivity.class);
        intent.putExtra("userId",userId+"");
        intent.putExtra("explore_model",post);
        startActivity(intent);
    }

    public void onCommentClick() {
        Intent intent = new Intent(this, CommentsActivity.class);
        intent.putExtra("postId", post.getPId());
        intent.putExtra("position", position);
        intent.putExtra("explore_model", post);
        // Code 104 is what onActivityResult matches to read the added comment count.
        startActivityForResult(intent,104);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exploredetail);


        // Binding needs the layout set above and must finish before initViews uses the fields.
        ButterKnife.bind(this);
        initViews();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the home arrow included, takes the back path so the comment result is
        // set.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        tvCountComment.setText("(" + post.getuTotalComment() + ")");
    }

    public void postLikeUnlike() {
        sendLikeRequest();  // Like/unlike a post
    }

    public void sendLikeRequest() {
        // The progress dialog goes to the service factory and is dismissed in both callbacks.
        ApiService service = RetrofitProvider.createService(progressDialog, ApiService.class);
        Call<StatusModel> call = service.likePost(BasicAuth.buildAuthHeader(),
                session.getUId(), post.getPId());
        call.enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    StatusModel like = response.body();
                    // A false status changes nothing. The reply does not say which way the toggle
                    // went, so the local flag decides: the string "true" means the post was liked
                    // and is now unliked, and anything else means it is now liked.
                    if (like.getStatus()) {
                        if (ExploreFragment.instance.posts.get(position).getIsLiked()!=null && ExploreFragment.instance.posts.get(position).getIsLiked().equals("true")) {   // It was a LIKE

                            ExploreFragment.instance.posts.get(position).setIsLiked(null);
                            // Counts are strings; "12" becomes "11" here and "13" in the other
                            // branch, and the fragment's adapter is refreshed to match.
                            ExploreFragment.instance.posts.get(position).setUTotalLike("" + (Integer.parseInt(ExploreFragment.instance.posts.get(position).getUTotalLike()) - 1));
                            Glide.with(ExploreDetailActivity.this).load(R.drawable.unlike).into(ivPostLike);
                            tvCountLike.setText("(" + ExploreFragment.instance.posts.get(position).getUTotalLike() + ")");
                            ExploreFragment.instance.adapter.notifyDataSetChanged();
                            Log.w(TAG, "onResponse: "+ ExploreFragment.instance.posts.get(position).getIsLiked() );

                        } else {
                            ExploreFragment.instance.posts.get(position).setIsLiked("true");
                            ExploreFragment.instance.posts.get(position).setUTotalLike("" + (Integer.parseInt(ExploreFragment.instance.posts.get(position).getUTotalLike()) + 1));
                            Glide.with(ExploreDetailActivity.this).load(R.drawable.like_fill).into(ivPostLike);
                            tvCountLike.setText("(" + ExploreFragment.instance.posts.get(position).getUTotalLike() + ")");
                            ExploreFragment.instance.adapter.notifyDataSetChanged();
                            Log.w(TAG, "onResponse1: "+ ExploreFragment.instance.posts.get(position).getIsLiked() );

                        }

                    }


                } else {
                    errorDialog.dialog.show();
                }
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                progressDialog.dismiss();
                // Network failures offer a retry that resends this request, and Cancel closes the
                // screen; other failures show the error dialog.
                if (t instanceof IOException) {
                    RetryDialog retryDialog = new RetryDialog(ExploreDetailActivity.this,
                            new RetryDialog.RetryListener() {
                                @Override
                                public void onRetry() {
                                    sendLikeRequest();
                                }

                                @Override
                                public void onCancel() {
                                    finish();
                                }
                            });

                    try {
                        retryDialog.dialog.show();
                    } catch (Exception e) {
                        // Ignore
                    }
                } else {
                    errorDialog.dialog.show();
                }
            }
        });
    }

    public void initViews(){

        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);

        mediaList = new ArrayList<MediaModel>();
        session = new UserPrefs(this);
        progressDialog = new ProgressDialog(this);
        post = getIntent().getParcelableExtra("explore_data");
        position = getIntent().getIntExtra("position", 0);

        // getMedia may give null, so an empty list is put in below before the pager adapter gets
        // it.
        mediaList=post.getMedia();
        relativeLayoutPost = findViewById(R.id.relavitveImagePost);


        if (mediaList == null) {
            mediaList = new ArrayList<MediaModel>();
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(post.getUUsername());


        userId=Integer.parseInt(post.getUId());
        tvname.setText(post.getUUsername());
        tvText.setText(post.getPText());
        tvTime.setText(post.getPDate());

        // Avatar URL is the server base URL, then "uploads/users/", then the stored file name; the
        // placeholder shows until it loads.
        String imageUrl = RetrofitProvider.getServerUrl() + "uploads/users/" + post.getUAvatar();
        Glide.with(getApplicationContext())
                .load(imageUrl)
                .placeholder(R.drawable.profileimage)
                .into(imageView);

        // Read from the fragment's list, not from post. Any non-null isLiked shows the filled
        // icon, while the like toggle treats only "true" as liked.
        tvCountLike.setText("(" + ExploreFragment.instance.posts.get(position).getUTotalLike() + ")");


        if (ExploreFragment.instance.posts.get(position).getIsLiked()!=null) {
            ivPostLike.setImageResource(R.drawable.like_fill);
        } else ivPostLike.setImageResource(R.drawable.unlike);


        mediaAdapter=new ExploreMediaPagerAdapter(getApplicationContext(),mediaList);

        // Tests the post's own media, since mediaList is never null by now; no media hides the
        // media area.
        if (post.getMedia()==null) relativeLayoutPost.setVisibility(View.GONE);



        viewPager.setAdapter(mediaAdapter);



        errorDialog = new ErrorDialog(this, new ErrorDialog.ErrorListener() {
            @Override
            public void onClose() {

            }
        });

    }
}
