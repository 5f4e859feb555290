/*
 * Handles a tap on an image's remove control. It takes the add-explore screen from the adapter's
 * listener and deletes the entry at the stored position from that screen's selected-image list,
 * then refreshes the image adapter. When no image remains, the empty-state view is shown and the
 * list, its container and the add-more control are hidden.
 */
package app.adapter;

import android.view.View;

import com.belriza.metrol.activity.AddExploreActivity;

// Removes the clicked image and shows the empty state once no image is left.
public class ExploreImageRemoveListener implements View.OnClickListener {
    public final PhotoAdapter adapter;
    public final int position;
    public ExploreImageRemoveListener(PhotoAdapter adapter, int position) { this.adapter = adapter; this.position = position; }

    @Override
    public void onClick(View view) {
        // The cast requires the adapter's listener to be that screen's ImageRemoveListener; any
        // other listener type throws ClassCastException here.
        AddExploreActivity.ImageRemoveListener removeListener = (AddExploreActivity.ImageRemoveListener) adapter.listener;
        removeListener.activity.selectedImages.remove(position);
        removeListener.activity.imageAdapter.notifyDataSetChanged();
        if (removeListener.activity.selectedImages.isEmpty()) {
            removeListener.activity.llEmtyImageView.setVisibility(View.VISIBLE);
            removeListener.activity.recyclerView.setVisibility(View.GONE);
            removeListener.activity.llRecyclerViewContainer.setVisibility(View.GONE);
            removeListener.activity.addMoreImageEx.setVisibility(View.GONE);
        }
    }
}
