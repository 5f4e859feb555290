/*
 * Pages through a post's media in a ViewPager, one explore_image page per list entry. Each page
 * shows the image, a "n/total" label and a progress bar. instantiateItem builds and attaches a
 * page and returns that page view as its key. isViewFromObject compares the key by identity, and
 * destroyItem detaches it. An inline Glide listener hides each page's own progress bar once its
 * image request ends.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

public class ExploreMediaPagerAdapter extends PagerAdapter {
    /**
     * Overwritten by every instantiateItem call. Because ViewPager builds neighbouring pages ahead
     * of time, this holds the last page built, which need not be the one on screen.
     */
    public MediaModel currentMedia;
    public Context context;
    public List<MediaModel> mediaList;

    public ExploreMediaPagerAdapter(Context context, List<MediaModel> mediaList) {
        this.context = context;
        this.mediaList = mediaList;
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so pages match list entries one to one.
        return mediaList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the inflated view itself as the page
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int i) {
        currentMedia = mediaList.get(i);
        // Inflated without a parent because the page is attached to the container by hand further
        // down.
        View v = LayoutInflater.from(context).inflate(R.layout.explore_image, null);
        ImageView ivpost = (ImageView) v.findViewById(R.id.ivimageex);
        TextView page_number = v.findViewById(R.id.tvnumber);
        ProgressBar progressBar = v.findViewById(R.id.progressbar);
        // The URL is the server base, then uploads/post/, then the media file name. The anonymous
        // listener closes over this page's own progressBar, so every page hides only its own
        // spinner.
        Glide.with(context).load(RetrofitProvider.getServerUrl() + "uploads/post/" + currentMedia.getMMediaUrl()).placeholder(R.drawable.default_book).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                // Returning false lets Glide carry on and apply the outcome to ivpost as usual.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        }).into(ivpost);

        // i + 1 is summed as numbers before the string joins begin, so index 0 of 3 items reads
        // "1/3".
        page_number.setText(i + 1 + "/" + mediaList.size());
        // The page must be in the container before it is returned; destroyItem later removes this
        // same view.
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
