/*
 * Shows a paged, pull-to-refresh list of explore posts and handles adding, deleting and liking
 * them. The posts list feeds ExploreAdapter. loadPosts enqueues a page request whose
 * PostLoadCallback appends the results or switches to the not-found layout. deletePosts and
 * likePost go through a service built with the progress dialog, and their callbacks patch the
 * entry at a stored list position. Activity results reload the list after an add (request 102) or
 * adjust a comment count (request 108). Each callback keeps what it needs to repeat its call, so
 * its retry dialog can send the same request again.
 */
package com.belriza.metrol.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.belriza.metrol.R;
import com.belriza.metrol.activity.AddExploreActivity;
import com.belriza.metrol.activity.HomeActivity;
import com.belriza.metrol.activity.LoginActivity;
import com.belriza.metrol.models.ExplorePostModel;
import com.belriza.metrol.models.ExplorePostResponseModel;
import com.belriza.metrol.models.StatusModel;

import app.adapter.ExploreAdapter;
import app.home.actions.ExploreEmptyListener;
import app.home.actions.ExploreItemListener;
import app.home.actions.ExploreListScrollListener;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.EndlessScrollListener;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;
import app.network.RetryDialog;
import app.prefs.UserPrefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExploreFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public RecyclerView recyclerView;

    public RelativeLayout relativeLayout;

    public SwipeRefreshLayout swipeRefrefreshLayout;

    /**
     * The field is static, so it refers to the listener of the most recently created view;
     * onRefresh and the add result both reset it.
     */
    public static EndlessScrollListener scrollListener;

    public List<ExplorePostModel> posts;

    public ExploreAdapter adapter;

    public ErrorDialog errorDialog;
    /**
     * onCreateView sets this to the most recently created fragment, which makes that fragment
     * reachable without holding a reference.
     */
    public static ExploreFragment instance;
    public UserPrefs session;
    public ProgressDialog progressDialog;

    public String title;
    public Intent intent;
    public String postId;

    public ExploreFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set tool bar title
        ((HomeActivity) getActivity()).setToolbarTitle("");
        View rootView = inflater.inflate(R.layout.fragment_explore, container, false);
        ButterKnife.bind(this, rootView);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true);
        posts = new ArrayList<>();
        instance = this;

        // deletePosts and likePost pass this dialog to createService, and their callbacks dismiss
        // it on both success and failure.
        progressDialog = new ProgressDialog(getActivity());
        //Session class instance
        session = new UserPrefs(getContext());
        LinearLayoutManager llm;
        adapter = new ExploreAdapter(getContext(), posts, new ExploreItemListener(this));

        errorDialog = new ErrorDialog(getContext(), new ExploreEmptyListener(this));
        recyclerView.setHasFixedSize(true);
        llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);

        // Pages after 1 are requested through this listener, which is attached before the first
        // load starts.
        scrollListener = new ExploreListScrollListener(this, llm);
        recyclerView.addOnScrollListener(scrollListener);
        loadPosts(1);
        swipeRefrefreshLayout.setOnRefreshListener(this);

        return rootView;
    }

    /**
     * Menu items get added to the action bar
     *
     * @param menu     menu
     * @param inflater inflater
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.add_exlpore, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Global click listener of the options selected from the optionbar
     *
     * @param item item selected from option bar
     * @return result of the superclass handler
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_add_explore:
                // Request code 102 is matched in onActivityResult, which reloads the list when the
                // add screen returns RESULT_OK.
                startActivityForResult(new Intent(getActivity(), AddExploreActivity.class), 102);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Adds the returned counter to the comment count of the post at position; both extras
        // default to 0. For example, a count of "12" with counter 3 becomes "15".
        if (requestCode == 108 && resultCode == Activity.RESULT_OK && data != null) {
            int position = data.getIntExtra("position", 0);
            int counter = data.getIntExtra("counter", 0);
            try {
                int commentCount = Integer.parseInt(posts.get(position).getuTotalComment()) + counter;
                posts.get(position).setuTotalComment(commentCount + "");
                adapter.notifyDataSetChanged();
            } catch (Exception e) {

            }

        }
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            // Clears the list before reloading page 1, so the fresh results are appended to an
            // empty list, and resets paging for the new content.
            posts.clear();
            adapter.notifyDataSetChanged();
            loadPosts(1);
            scrollListener.reset();
        }

    }

    /**
     * Creates the confirmation dialog for deleting a post
     *
     * @param position position of post in the list
     * @return the dialog, not yet shown
     */
    public AlertDialog createDeleteDialog(int position) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setMessage("Are you sure you want to delete ?");
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The API takes a list of ids, so the single post id is wrapped in a one-element
                // list.
                String[] id = {posts.get(position).getPId()};
                List<String> postIDs = Arrays.asList(id);
                deletePosts(postIDs, position);
            }
        });
        // The "No" button only closes the dialog.
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        return alertDialog.create();
    }

    /**
     * Method for deleting post
     *
     * @param ids      Post IDs
     * @param position position of the post
     */
    public void deletePosts(List<String> ids, int position) {
        // Unlike loadPosts, this service is built with the progress dialog, and DeleteCallback
        // dismisses that dialog.
        ApiService apiService = RetrofitProvider.createService(progressDialog, ApiService.class);
        Call<StatusModel> call = apiService.deletePost(BasicAuth.buildAuthHeader(),
                ids, "delete", session.getUId());
        // The callback keeps the position so it can remove the row, and keeps the ids so a retry
        // can resend them.
        call.enqueue(new DeleteCallback(this, position, ids));
    }

    public static class DeleteCallback implements Callback<StatusModel> {
        public final ExploreFragment fragment;
        public final int position;
        /**
         * This list holds the same ids that the retry passes back to deletePosts.
         */
        public final List list;

        public DeleteCallback(ExploreFragment fragment, int position, List list) {
            this.fragment = fragment;
            this.position = position;
            this.list = list;
        }

        @Override
        public void onResponse(@NonNull Call<StatusModel> call,
                               @NonNull Response<StatusModel> response) {
            // The progress dialog is dismissed first, so it closes on every response, including a
            // null body.
            fragment.progressDialog.dismiss();
            StatusModel statusModel = response.body();
            if (statusModel != null) {
                if (statusModel.getStatus()) {
                    Toast.makeText(fragment.getContext(), "Deleted Successfully", Toast.LENGTH_SHORT).show();
                    // Removes the entry at the stored position and then rebinds the whole list.
                    fragment.posts.remove(position);
                    fragment.adapter.notifyDataSetChanged();
                } else {
                    // When the status is false, the server's message is shown and the post stays
                    // in the list.
                    Toast.makeText(fragment.getContext(), statusModel.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                //show server error dialog
                fragment.errorDialog.dialog.show();
            }
        }

        @Override
        public void onFailure(@NonNull Call<StatusModel> call, @NonNull Throwable t) {
            fragment.progressDialog.dismiss();
            // Only IOException, which means a network failure, offers a retry; any other throwable
            // gets the server error dialog.
            if (t instanceof IOException) {
                //network error
                RetryDialog dialog = new RetryDialog(fragment.getContext(), new DeleteRetryListener(this));
                try {
                    dialog.dialog.show();
                } catch (Exception e) {

                }
            } else {
                //show server error dialog
                fragment.errorDialog.dialog.show();
            }
        }

        public static class DeleteRetryListener implements RetryDialog.RetryListener {
            public final DeleteCallback callback;

            public DeleteRetryListener(DeleteCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onRetry() {
                // The retry resends the same ids and position.
                callback.fragment.deletePosts(callback.list, callback.position);
            }

            @Override
            public void onCancel() {

            }
        }
    }

    /**
     * Method to load explore posts from the api call
     *
     * @param page pagination page number
     */
    public void loadPosts(int page) {
        // This service comes from the shared Retrofit instance without the progress dialog; the
        // swipe spinner is stopped in the callback.
        ApiService apiService = RetrofitProvider.getRetrofit().create(ApiService.class);
        Call<ExplorePostResponseModel> call = apiService.getPosts(BasicAuth.buildAuthHeader(),
                session.getUId(), page);
        // The page number is stored in the callback's position field.
        call.enqueue(new PostLoadCallback(this, page));
    }

    @Override
    public void onRefresh() {
        // Same order as the add result: clear, notify, reset paging, then request page 1.
        posts.clear();
        adapter.notifyDataSetChanged();
        scrollListener.reset();
        loadPosts(1);
    }

    /**
     * Callback for loading additional posts
     */
    public static class PostLoadCallback implements Callback<ExplorePostResponseModel> {
        public final ExploreFragment fragment;
        /**
         * This field holds the page number passed by loadPosts, not a list position; the retry
         * reuses it.
         */
        public final int position;

        public PostLoadCallback(ExploreFragment fragment, int position) {
            this.fragment = fragment;
            this.position = position;
        }

        @Override
        public void onResponse(@NonNull Call<ExplorePostResponseModel> call,
                               @NonNull Response<ExplorePostResponseModel> response) {
            fragment.swipeRefrefreshLayout.setRefreshing(false);
            ExplorePostResponseModel responseModel = response.body();
            if (responseModel != null) {
                if (responseModel.getStatus()) {
                    int mCurrentSize = fragment.posts.size();
                    // Non-empty data is appended. A true status with no items hides the list,
                    // shows the not-found layout and a toast.
                    if (responseModel.getData().size() > 0) {
                        fragment.posts.addAll(responseModel.getData());
                        fragment.adapter.notifyDataSetChanged();
                    } else {
                        fragment.recyclerView.setVisibility(View.GONE);
                        fragment.relativeLayout.setVisibility(View.VISIBLE);
                        Toast.makeText(fragment.getActivity(), "No data", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    //There is no more post
                    if (fragment.posts.size() > 0) {
                        fragment.relativeLayout.setVisibility(View.GONE);
                        fragment.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        fragment.relativeLayout.setVisibility(View.VISIBLE);
                        fragment.recyclerView.setVisibility(View.GONE);
                    }
                }
            } else {
                //show server error dialog
                fragment.errorDialog.dialog.show();
            }
        }

        @Override
        public void onFailure(@NonNull Call<ExplorePostResponseModel> call, @NonNull Throwable t) {
            fragment.swipeRefrefreshLayout.setRefreshing(false);
            // As in DeleteCallback, only an IOException leads to the retry dialog.
            if (t instanceof IOException) {
                //network error
                RetryDialog dialog = new RetryDialog(fragment.getContext(), new PostRetryListener(this));
                try {
                    dialog.dialog.show();
                } catch (Exception e){}
            } else {
                //show server error dialog
                fragment.errorDialog.dialog.show();
            }
        }

        /**
         * Listener for getting retry response from the retry dialog
         */
        public static class PostRetryListener implements RetryDialog.RetryListener {
            public final PostLoadCallback callback;

            public PostRetryListener(PostLoadCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onRetry() {
                callback.fragment.loadPosts(callback.position);
            }

            @Override
            public void onCancel() {
                // Cancelling a failed page load closes the hosting activity.
                callback.fragment.getActivity().finish();
            }
        }
    }

    /**
     * Method to like the post from api call
     *
     * @param position position of post in recycler view
     */
    public void likePost(int position) {
        // Sends the id of the post currently at this position; the callback toggles that same
        // entry.
        ApiService apiService = RetrofitProvider.createService(progressDialog, ApiService.class);
        Call<StatusModel> call = apiService.likePost(BasicAuth.buildAuthHeader(),
                session.getUId(), posts.get(position).getPId());
        call.enqueue(new LikeCallback(this, position));
    }

    public static class LikeCallback implements Callback<StatusModel> {
        public final ExploreFragment fragment;
        public final int position;

        public LikeCallback(ExploreFragment fragment, int position) {
            this.fragment = fragment;
            this.position = position;
        }

        @Override
        public void onResponse(@NonNull Call<StatusModel> call, @NonNull Response<StatusModel> response) {
            StatusModel statusModel = response.body();
            // The progress dialog is dismissed on every response, including one with a null body.
            fragment.progressDialog.dismiss();

            if (statusModel != null) {
                if (statusModel.getStatus()) {
                    // isLiked holds the string "true" or null. On a successful status, "true"
                    // becomes null and the count drops by one; otherwise it becomes "true" and the
                    // count rises by one. For example, a liked post with "7" becomes unliked with
                    // "6".
                    if (fragment.posts.get(position).getIsLiked() != null && fragment.posts.get(position).getIsLiked()
                            .equals("true")) {
                        fragment.posts.get(position).setIsLiked(null);
                        fragment.posts.get(position).setUTotalLike(
                                Integer.parseInt(fragment.posts.get(position).getUTotalLike()) - 1 + "");
                        fragment.adapter.notifyDataSetChanged();

                    } else {
                        fragment.posts.get(position).setIsLiked("true");
                        fragment.posts.get(position).setUTotalLike(
                                Integer.parseInt(fragment.posts.get(position).getUTotalLike()) + 1 + "");
                        fragment.adapter.notifyDataSetChanged();
                    }
                } else {
                    // When the status is false, the failure is only logged and the post's like
                    // state and count stay unchanged.
                    Log.w(LoginActivity.TAG, "onResponse: like failed");
                }
            } else {
                //show server error dialog
                fragment.errorDialog.dialog.show();
            }
        }

        @Override
        public void onFailure(@NonNull Call<StatusModel> call, @NonNull Throwable t) {
            fragment.progressDialog.dismiss();
            if (t instanceof IOException) {
                //network error
                RetryDialog dialog = new RetryDialog(fragment.getContext(), new LikeRetryListener(this));
                try {
                    dialog.dialog.show();
                } catch (Exception e) {

                }
            } else {
                //show server error dialog
                fragment.errorDialog.dialog.show();
            }

        }

        /**
         * Listener for getting retry response from the retry dialog
         */
        public static class LikeRetryListener implements RetryDialog.RetryListener {
            public final ExploreFragment.LikeCallback callback;

            public LikeRetryListener(ExploreFragment.LikeCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onRetry() {
                // The retry sends the like again for the same position.
                callback.fragment.likePost(callback.position);
            }

            @Override
            public void onCancel() {

            }
        }
    }

}
