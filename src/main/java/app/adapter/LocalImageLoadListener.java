/*
 * Glide listener for a locally stored image. When loading ends in success or failure, it hides the
 * item's progress bar and leaves the result for Glide to apply.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class LocalImageLoadListener implements RequestListener<Drawable> {
    /**
     * The item whose progressBar is hidden.
     */
    public final LocalImageAdapter.LocalImageViewHolder holder;

    public LocalImageLoadListener(LocalImageAdapter localImageAdapter, LocalImageAdapter.LocalImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        // Returning false keeps Glide's normal failure path on the target, so its placeholder
        // handling still takes effect.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        // False lets Glide place the decoded drawable into the ImageView.
        return false;
    }
}
