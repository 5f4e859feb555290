package app.adapter;

import android.view.View;

import com.bumptech.glide.load.engine.GlideException;

// Hides the category item's progress bar once its image has loaded or failed
public class ItemImageLoadListener
implements f.c.a.r.e_2 {
    public final CategoryAdapter.CategoryViewHolder holder;

    public ItemImageLoadListener(CategoryAdapter categoryAdapter, CategoryAdapter.CategoryViewHolder categoryViewHolder) {
        this.holder = categoryViewHolder;
    }

    @Override
    public boolean a(GlideException glideException, Object model, f.c.a.r.j.h_2 target, boolean isFirstResource) {
        this.holder.progressBar.setVisibility(View.GONE);
        // False lets the error drawable still be shown on the target.
        return false;
    }

    @Override
    public boolean a(Object resource, Object model, f.c.a.r.j.h_2 target, f.c.a.n.a_2 dataSource, boolean isFirstResource) {
        this.holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
