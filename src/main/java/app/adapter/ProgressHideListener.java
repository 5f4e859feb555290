package app.adapter;

import android.view.View;

import com.bumptech.glide.load.engine.GlideException;

// Hides the slide's progress bar once its image has loaded or failed
public class ProgressHideListener
implements f.c.a.r.e_2 {
    public final SliderAdapter.SliderViewHolder holder;

    public ProgressHideListener(SliderAdapter sliderAdapter, SliderAdapter.SliderViewHolder sliderViewHolder) {
        this.holder = sliderViewHolder;
    }

    @Override
    public boolean a(GlideException glideException, Object model, f.c.a.r.j.h_2 target, boolean isFirstResource) {
        this.holder.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean a(Object resource, Object model, f.c.a.r.j.h_2 target, f.c.a.n.a_2 dataSource, boolean isFirstResource) {
        this.holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
