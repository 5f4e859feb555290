/*
 * Lists the user's notifications page by page. onCreate wires a RecyclerView to an adapter over
 * the notifications list, attaches a scroll listener and requests page 1. loadNotifications shows
 * a progress dialog and hands the reply to NotificationResponseCallback, which appends the results
 * and switches between the list and the not-found view. The public fields are the state that
 * callback and the retry listener read and change.
 */
package com.belriza.metrol.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.belriza.metrol.R;
import com.belriza.metrol.models.NotificationModel;

import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;

import app.adapter.NotificationAdapter;
import app.listener.NotificationScrollListener;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.EndlessScrollListener;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;
import app.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class NotificationActivity extends AppCompatActivity {

    public static final String TAG = NotificationActivity.class.getSimpleName();

    public RecyclerView rvNotification;

    public RelativeLayout rlNotFound;

    /**
     * Shown on each loadNotifications call and dismissed by the callback on both response and
     * failure.
     */
    public ProgressDialog progressDialog;

    @NonNull
    public List<NotificationModel> notifications;

    @NonNull
    public NotificationAdapter adapter;

    @NonNull
    public UserPrefs session;

    @NonNull
    public ErrorDialog errorDialog;

    /**
     * Built with this activity and the same layout manager that the RecyclerView uses.
     */
    public EndlessScrollListener scrollListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);

        // Supplies the user id sent with each page request.
        session = new UserPrefs(this);

        StatusBarUtil.setColor(NotificationActivity.this, NotificationActivity.this.getResources().getColor(R.color.colorPrimary), 0);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Notification");

        progressDialog = new ProgressDialog(this);

        notifications = new ArrayList<>();

        adapter = new NotificationAdapter(this, notifications);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rvNotification.setLayoutManager(layoutManager);

        rvNotification.setAdapter(adapter);

        /*------------------ Load More ---------------------*/

        scrollListener = new NotificationScrollListener(this,layoutManager);

        rvNotification.addOnScrollListener(scrollListener);

        // The request is queued before errorDialog exists; Retrofit delivers the callback on the
        // main thread after onCreate returns, so the dialog is ready by then.
        loadNotifications(1);

        errorDialog = new ErrorDialog(this, new ErrorDialog.ErrorListener() {
            @Override
            public void onClose() {
                // Closing the error dialog also leaves this screen.
                finish();
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, the up arrow included, goes back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests one page for the session's user; the page number travels in the callback so a retry
     * asks for the same page again.
     */
    public void loadNotifications(int page) {

        progressDialog.show();

        ApiService service = RetrofitProvider.getRetrofit().create(ApiService.class);

        final Call call = service.getNotifications(BasicAuth.buildAuthHeader(), page, session.getUId());

        call.enqueue(new NotificationResponseCallback(this, page));
    }
}
