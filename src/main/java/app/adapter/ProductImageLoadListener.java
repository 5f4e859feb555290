/*
 * Glide listener for one SelectedMediaAdapter row that hides the row's progress bar when the image
 * load either fails or completes.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ProductImageLoadListener implements RequestListener<Drawable> {
    public final SelectedMediaAdapter.SelectedMediaViewHolder holder;

    public ProductImageLoadListener(SelectedMediaAdapter selectedMediaAdapter, SelectedMediaAdapter.SelectedMediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        // Returning false in both callbacks leaves Glide to apply the loaded image, or its usual
        // failure handling, to the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
