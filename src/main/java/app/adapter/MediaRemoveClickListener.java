package app.adapter;

import android.view.View;

/**
 * Reports removal of an already uploaded media item at the position captured when the row was
 * bound.
 */
public class MediaRemoveClickListener implements  View.OnClickListener {
    public final SelectedMediaAdapter adapter;
    public final int position;

    public MediaRemoveClickListener(SelectedMediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // server media goes through onRemove; local files use removeMedia instead
        adapter.listener.onRemove(position);
    }
}
