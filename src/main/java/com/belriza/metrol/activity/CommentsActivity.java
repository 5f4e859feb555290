/*
 * Shows the comments of one post, named by the intent's postId, and lets the user add new ones.
 * Pages are fetched through Retrofit, and CommentsLoadCallback appends them to the shared comments
 * list. PostCommentCallback inserts a posted comment at index 0. Both callbacks read and write
 * this activity's public fields directly. When the user leaves, the number of comments added is
 * returned to the caller.
 */
package com.belriza.metrol.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.belriza.metrol.R;
import com.belriza.metrol.models.CommentsModel;
import com.belriza.metrol.models.CommentsResponseModel;
import com.belriza.metrol.models.ExplorePostModel;
import com.belriza.metrol.models.StatusModel;

import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;

import app.adapter.CommentsAdapter;
import app.network.BasicAuth;
import app.network.ApiService;
import app.network.EndlessScrollListener;
import app.network.ErrorDialog;
import app.network.RetrofitProvider;
import app.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CommentsActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    public UserPrefs userSession;
    public String postId;
    public List<CommentsModel> comments;
    public int commentCount = 0; //no. of new comments
    public CommentsAdapter commentsAdapter;
    public ErrorDialog errorDialog;
    /**
     * Index received from the caller in the intent and handed back unchanged in the result, so the
     * caller can tell which item's count changed.
     */
    public int position;
    public ExplorePostModel explorePost;

    public RecyclerView recyclerView;

    public EditText edtcomment;

    public ImageView imagecomment;

    public RelativeLayout relativeLayout;

    public LinearLayout linearLayout;

    public SwipeRefreshLayout swipeRefrefreshLayout;

    public EndlessScrollListener scrollListener;

    /**
     * The field is cleared at once, before the server answers; the text is kept in
     * PostCommentCallback so a retry can resend it.
     */
    public void onClickComment(){

        String comment = edtcomment.getText().toString();

        postComment(postId, comment);

        edtcomment.setText("");

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        // Fills the public view fields through CommentsActivity_ViewBinding; setupViews uses
        // recyclerView and swipeRefrefreshLayout, so it must run after this.
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the toolbar's up arrow, goes through onBackPressed so the
        // comment count result is set before closing.
        onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    public void setupViews() {


        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setTitle("Loading");



        postId = getIntent().getStringExtra("postId");

        explorePost = getIntent().getParcelableExtra("explore_model");
        position = getIntent().getIntExtra("position", 0);

        getSupportActionBar().setTitle("Comments");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        StatusBarUtil.setColor(CommentsActivity.this, getResources().getColor(R.color.colorPrimary), 0);

        userSession = new UserPrefs(this);

        comments = new ArrayList<>();

        // A tap on either the username or the avatar opens the profile of the user from getPUId at
        // the tapped index, and forwards explorePost unchanged.
        commentsAdapter = new CommentsAdapter(getApplicationContext(), comments, new CommentsAdapter.CommentClickListener() {
            @Override
            public void onUsernameClick(int position) {
                    Intent intent = new Intent(getBaseContext(), ProfileDetailsActivity.class);
                    intent.putExtra("userId", comments.get(position).getPUId());
                    intent.putExtra("explore_model", explorePost);
                    startActivity(intent);
            }

            @Override
            public void onAvatarClick(int position) {
                Intent intent = new Intent(getBaseContext(), ProfileDetailsActivity.class);
                intent.putExtra("userId", comments.get(position).getPUId());
                intent.putExtra("explore_model", explorePost);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(commentsAdapter);


        // Reverse layout puts index 0 at the bottom, next to the input, so a posted comment
        // inserted at 0 shows there, while appended pages appear above it.
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);

        scrollListener = new EndlessScrollListener(layoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Page 1 is requested directly below; each further request uses the listener's
                // page number plus one.
                loadComments(postId, page + 1);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        loadComments(postId, 1);
        swipeRefrefreshLayout.setOnRefreshListener(this);

        ErrorDialog.ErrorListener errorListener = new ErrorDialog.ErrorListener() {
            @Override
            public void onClose() {

            }
        };

        errorDialog = new ErrorDialog(this, errorListener);

    }



    public void postComment(String postId, final String comment) {

        Call<StatusModel> call = RetrofitProvider.getRetrofit()
                .create(ApiService.class)
                .addComment(BasicAuth.buildAuthHeader(), userSession.getUId(), postId, comment);

        // A fresh callback per request keeps the text and post id so PostCommentRetryListener can
        // repeat the same request.
        call.enqueue(new PostCommentCallback(this, comment, postId));
    }

    public void loadComments(String postId, int page) {

        Call<CommentsResponseModel> call = RetrofitProvider.getRetrofit()
                .create(ApiService.class)
                .getComments(BasicAuth.buildAuthHeader(), postId, page);

        call.enqueue(new CommentsLoadCallback(this, postId, page));
    }



    @Override
    public void onRefresh() {
        // The list is emptied and the scroll listener reset before page 1 is loaded again;
        // commentCount is kept, so earlier posts still count in the result.
        comments.clear();
        commentsAdapter.notifyDataSetChanged();
        scrollListener.reset();
        loadComments(postId, 1);

    }




    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        // hide the keyboard when a touch lands outside the focused EditText
        if (v != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE)) {
            if (v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
                // Subtracting the view's screen origin from the raw touch and adding
                // getLeft/getTop puts the touch in the parent's coordinates. Example: a view at
                // screen x 100 with left 20, touched at raw x 90, gives x = 10, below 20, so the
                // keyboard is hidden.
                int scrcords[] = new int[2];
                v.getLocationOnScreen(scrcords);
                float x = ev.getRawX() + v.getLeft() - scrcords[0];
                float y = ev.getRawY() + v.getTop() - scrcords[1];
                if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // With at least one comment posted, the caller gets position and counter with RESULT_OK;
        // otherwise it gets RESULT_CANCELED with no data.
        if (commentCount > 0) {
            Intent data = new Intent();
            data.putExtra("position", position);
            data.putExtra("counter", commentCount);
            setResult(RESULT_OK, data);
        }
        else {
            setResult(RESULT_CANCELED);
        }
        super.onBackPressed();
    }
}
