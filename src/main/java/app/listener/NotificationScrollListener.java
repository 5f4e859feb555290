package app.listener;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belriza.metrol.activity.NotificationActivity;

import app.network.EndlessScrollListener;

/**
 * Requests the next notification page when the list nears its end.
 */
public class NotificationScrollListener extends EndlessScrollListener {

    public final NotificationActivity activity;

    /**
     * This must be the layout manager of the notification list, because positions and counts are
     * read from it.
     */
    public NotificationScrollListener(NotificationActivity activity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = activity;
    }

    /**
     * page is 1 on the first call, so requests go out for pages 2, 3, 4 and so on as scrolling
     * continues.
     */
    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // Page 1 is loaded by the activity itself, so the first call (page 1) asks for page 2.
        activity.loadNotifications(page + 1);
    }
}
