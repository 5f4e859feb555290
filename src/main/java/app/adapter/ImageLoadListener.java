package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;

import f.c.a.n.a_2;
import f.c.a.r.e_2;
import f.c.a.r.j.h_2;

/**
 * Hides a photo row's progress bar when its image load finishes. The adapter argument is not kept.
 */
public class ImageLoadListener implements e_2 {
    public final PhotoAdapter.PhotoViewHolder holder;

    public ImageLoadListener(PhotoAdapter adapter, PhotoAdapter.PhotoViewHolder holder) {this.holder = holder; }

    @Override
    public boolean a(Object resource, Object model, h_2 target, a_2 dataSource, boolean first) {
        Drawable thumb = (Drawable) resource;
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean a( GlideException e, Object model,h_2 target, boolean first) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
