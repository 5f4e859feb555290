package app.adapter;

import android.view.View;

import com.belriza.metrol.activity.SearchActivity;

// Forwards a location item click to the search screen's listener.
public class SearchResultClickListener implements View.OnClickListener {
    /**
     * The position is fixed at creation, so the listener is recreated on each bind.
     */
    public final LocationAdapter adapter;
    public final int position;
    public SearchResultClickListener(LocationAdapter adapter, int position) { this.adapter = adapter; this.position = position; }

    @Override
    public void onClick(View view) {
        ((SearchActivity.LocationItemListener) adapter.listener).onItemClick(position);
    }
}
