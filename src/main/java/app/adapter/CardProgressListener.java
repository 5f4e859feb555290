/*
 * Glide request listener that hides the progress bar of an ExploreAdapter.PostViewHolder when its
 * image request finishes, on success and on failure alike.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class CardProgressListener implements RequestListener<Drawable> {

    /**
     * The row holder whose progress bar is hidden.
     */
    public final ExploreAdapter.PostViewHolder holder;

    public CardProgressListener(ExploreAdapter adapter,ExploreAdapter.PostViewHolder holder){
        this.holder =  holder;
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
