/*
 * Glide listener tied to a ProductSuggestAdapter row that hides the row's suggestProgress when
 * loading stops, on failure or success. It returns false in both callbacks so Glide still applies
 * the result itself.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ThumbnailHideListener implements RequestListener<Drawable> {
    /**
     * Row holder providing the suggestProgress view to hide.
     */
    public final ProductSuggestAdapter.ProductHolder holder;

    public ThumbnailHideListener(ProductSuggestAdapter productSuggestAdapter, ProductSuggestAdapter.ProductHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.suggestProgress.setVisibility(View.GONE);
        // Returning false leaves the failure for Glide to handle on the target as usual.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.suggestProgress.setVisibility(View.GONE);
        // Returning false lets Glide show the drawable in the target.
        return false;
    }
}
