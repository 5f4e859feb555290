package app.adapter;

import android.view.View;

// Forwards a location item click to the search screen's listener.
public class SearchSuggestionClickListener implements View.OnClickListener {
    /**
     * The position is fixed at creation, so the listener is recreated on each bind.
     */
    public final LocationAdapter adapter;
    public final int position;

    public SearchSuggestionClickListener(LocationAdapter adapter, int position) {
        this.adapter = adapter; this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onLocationClick(position);
    }
}
