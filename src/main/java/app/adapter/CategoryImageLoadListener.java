/*
 * Glide request listener for category cell images. It hides the cell's progress bar when the
 * request ends, whether the load failed or succeeded.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class CategoryImageLoadListener implements RequestListener<Drawable> {
    /**
     * The cell whose spinner is hidden; this holder is the only constructor argument the class
     * stores.
     */
    public final CategoryAdapter3.CategoryViewHolder holder;

    public CategoryImageLoadListener(CategoryAdapter3 categoryAdapter, CategoryAdapter3.CategoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
         holder.progressBar.setVisibility(View.GONE);
        // Returning false tells Glide the event was not consumed, so its normal failure handling
        // still applies to the ImageView.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
         holder.progressBar.setVisibility(View.GONE);
        // False leaves Glide to put the loaded drawable into the ImageView itself.
        return false;
    }
}
