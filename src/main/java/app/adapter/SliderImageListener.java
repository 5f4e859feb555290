/*
 * Glide listener bound to one slide holder at construction; either outcome of the request hides
 * that holder's progress bar and leaves the image handling to Glide.
 */
package app.adapter;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

// Hides the slide's progress bar once its image has loaded or failed
public class SliderImageListener
implements RequestListener {
    public final SliderAdapter.SliderViewHolder holder;

    public SliderImageListener(SliderAdapter sliderAdapter, SliderAdapter.SliderViewHolder sliderViewHolder) {
        this.holder = sliderViewHolder;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        this.holder.progressBar.setVisibility(View.GONE);
        // Returning false keeps Glide's own failure handling, so the target still receives the
        // error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        this.holder.progressBar.setVisibility(View.GONE);
        // Returning false keeps Glide's default delivery of the resource to the target.
        return false;
    }
}
