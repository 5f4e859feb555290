/*
 * Glide listener that SelectedMediaAdapter attaches to server-hosted media. When the request ends
 * either way, it hides the item's progress bar and lets Glide set the outcome on the ImageView.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class PostImageLoadListener implements RequestListener<Drawable> {
    /**
     * The item whose progressBar is hidden.
     */
    public final SelectedMediaAdapter.SelectedMediaViewHolder holder;

    public PostImageLoadListener(SelectedMediaAdapter selectedMediaAdapter, SelectedMediaAdapter.SelectedMediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        // Returning false hands the failure back to Glide, which keeps its usual handling of the
        // target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        // False leaves Glide to display the loaded drawable itself.
        return false;
    }
}
