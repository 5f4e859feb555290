/*
 * Removes a picked image from the "other" form's selectedImages and updates the upload prompt, the
 * image list and the add-more button to the remaining count.
 */
package app.home.actions;

import android.view.View;

import com.belriza.metrol.fragment.OtherFragment;

import app.adapter.LocalImageAdapter;

public class OtherImageRemovedListener implements LocalImageAdapter.LocalRemoveListener {

    public final OtherFragment fragment;

    public OtherImageRemovedListener(OtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRemove(int position) {
        fragment.selectedImages.remove(position);
        // refresh the image list
        fragment.imageAdapter.notifyDataSetChanged();
        // The remaining count picks the layout. At 0 the upload prompt shows and the list and
        // add-more hide. From 1 to 3, add-more shows. At 4 or more it hides.
        if (fragment.selectedImages.isEmpty()) {
            fragment.llUploadImageHere.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.addmoreimages.setVisibility(View.GONE);
        } else if (fragment.selectedImages.size() < 4 && fragment.selectedImages.size() > 0) {
            fragment.addmoreimages.setVisibility(View.VISIBLE);
        } else {
            fragment.addmoreimages.setVisibility(View.GONE);
        }
    }
}
