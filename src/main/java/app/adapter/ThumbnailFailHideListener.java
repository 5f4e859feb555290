/*
 * Glide listener for an image in a ProductSuggestAdapter row. It hides the row's suggestProgress
 * view once the request fails or succeeds. It returns false both times, so Glide still applies the
 * outcome to the target.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ThumbnailFailHideListener implements RequestListener<Drawable> {
    /**
     * The row holder whose suggestProgress view is hidden.
     */
    public final ProductSuggestAdapter.ProductHolder holder;

    public ThumbnailFailHideListener(ProductSuggestAdapter productSuggestAdapter, ProductSuggestAdapter.ProductHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.suggestProgress.setVisibility(View.GONE);
        // False means Glide's own failure handling on the target still runs.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.suggestProgress.setVisibility(View.GONE);
        // False lets Glide put the ready drawable into the target view.
        return false;
    }
}
