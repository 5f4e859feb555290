/*
 * A Glide request listener for a photo row that hides the row's progress bar when the image load
 * ends, whether it succeeded or failed.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener {
    public final PhotoAdapter.PhotoViewHolder holder;

    public ImageLoadListener(PhotoAdapter adapter, PhotoAdapter.PhotoViewHolder holder) {this.holder = holder; }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean first) {
        Drawable thumb = (Drawable) resource;
        holder.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide carry on and put the image, or its error drawable, into the
        // target itself.
        return false;
    }

    @Override
    public boolean onLoadFailed( GlideException e, Object model,Target target, boolean first) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
