/*
 * Both callbacks touch only the holder stored at construction, so each listener must be built for
 * the same holder whose image request it is attached to.
 */
package app.adapter;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

// Hides the category item's progress bar once its image has loaded or failed
public class ItemImageLoadListener
implements RequestListener {
    public final CategoryAdapter.CategoryViewHolder holder;

    public ItemImageLoadListener(CategoryAdapter categoryAdapter, CategoryAdapter.CategoryViewHolder categoryViewHolder) {
        this.holder = categoryViewHolder;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        this.holder.progressBar.setVisibility(View.GONE);
        // Returning false tells Glide the event was not consumed, so it still puts the error
        // drawable into the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        this.holder.progressBar.setVisibility(View.GONE);
        // False here likewise lets Glide go on to set the loaded image on the target.
        return false;
    }
}
