package app.adapter;

import android.view.View;

import com.belriza.metrol.activity.UpdatePostActivity;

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
        // the adapter's listener interface is empty, so the activity's handler is called directly
        ((UpdatePostActivity.MediaRemoveListener) adapter.listener).onRemove(position);
    }
}
