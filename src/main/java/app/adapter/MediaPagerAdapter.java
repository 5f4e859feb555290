/*
 * Pages through a list of media items, one full image per page, loading each from the server's
 * uploads/ads/ folder with Glide. instantiateItem inflates a page, starts the load, adds the page
 * to the container and returns the page view as its key. isViewFromObject matches that key by
 * identity, and destroyItem removes the same view. Each page's progress bar is hidden once Glide
 * reports success or failure.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belriza.metrol.R;
import com.belriza.metrol.models.MediaModel;

import java.util.List;
import app.network.RetrofitProvider;

public class MediaPagerAdapter extends PagerAdapter {

    public Context context;
    public List<MediaModel> mediaList;
    /**
     * Overwritten by every instantiateItem call; since the pager may build pages other than the
     * visible one, this holds the page instantiated last, not necessarily the one on screen.
     */
    public MediaModel currentMedia;

    // constructor
    public MediaPagerAdapter(Context context, List<MediaModel> mediaList, MediaPagerListener listener) {
        this.context = context;
        this.mediaList = mediaList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        currentMedia = mediaList.get(position);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.detail_image, null);

        ImageView imageFull = (ImageView) view.findViewById(R.id.ivimage);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressbar);

        String url = RetrofitProvider.getServerUrl() + "uploads/ads/" + currentMedia.getMMediaUrl();

        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.default_book)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide carry on with its normal handling of the
                        // target; the callback only hides the spinner.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imageFull);

        container.addView(view);
        // The view itself is the page key, which isViewFromObject compares by identity.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mediaList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface MediaPagerListener {

    }
}
