/*
 * Passes a click to the SelectedMediaAdapter's listener as removeMedia, with the position captured
 * at construction, so each bound item has its own instance.
 */
package app.adapter;

import android.view.View;

public class LocalMediaRemoveClickListener implements View.OnClickListener {
    public final SelectedMediaAdapter owner;
    public final int position;

    public LocalMediaRemoveClickListener(SelectedMediaAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.listener.removeMedia(position);
    }
}
