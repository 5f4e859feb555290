/*
 * Glide request listener that hides a HomeSliderAdapter slide's progress bar once the image
 * request ends, whether the image loaded or failed. HomeSliderAdapter attaches one to each slide
 * whose related type is "ads".
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class AdsSliderLoadListener implements RequestListener<Drawable> {

    /**
     * The slide whose progress bar this listener hides.
     */
    public final HomeSliderAdapter.SliderViewHolder holder;

    public AdsSliderLoadListener(HomeSliderAdapter adapter,HomeSliderAdapter.SliderViewHolder holder){
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
