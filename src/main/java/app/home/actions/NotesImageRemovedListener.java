/*
 * Removes a picked image from the notes form and updates the upload prompt, the image list and the
 * add-more button to the new count.
 */
package app.home.actions;

import android.view.View;

import com.belriza.metrol.fragment.NotesFragment;

import app.adapter.LocalImageAdapter;

public class NotesImageRemovedListener implements LocalImageAdapter.LocalRemoveListener {

    public final NotesFragment fragment;

    public NotesImageRemovedListener(NotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRemove(int position) {
        fragment.imagePaths.remove(position);
        // refresh the image list
        fragment.imageAdapter.notifyDataSetChanged();
        // The new count picks the layout. At 0 the upload prompt shows and the rest hides. From 1
        // to 3, add-more shows. At 4 or more, add-more hides.
        if (fragment.imagePaths.isEmpty()) {
            fragment.llUploadImageHere.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.addmoreimages.setVisibility(View.GONE);
        } else if (fragment.imagePaths.size() < 4 && fragment.imagePaths.size() > 0) {
            fragment.addmoreimages.setVisibility(View.VISIBLE);
        } else {
            fragment.addmoreimages.setVisibility(View.GONE);
        }
    }
}
