/*
 * Feeds an auto image slider with media entries, one page per entry. Each page picks its image by
 * the media URL or the related type: the fixed earn image, an ads upload or a home slider upload.
 * For ads and earn pages a load listener is built with the adapter and holder, while home slider
 * pages hide the progress bar directly. Every image tap gets a new ItemAdapterClickListener
 * holding this adapter and the page position.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.belriza.metrol.R;
import com.belriza.metrol.models.MediaModel;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;
import app.network.RetrofitProvider;

public class SliderAdapter extends SliderViewAdapter {
    public String tag = "SliderAdapter";
    public Context context;
    public List<MediaModel> mediaList;
    public SliderItemListener listener;

    public SliderAdapter(Context context, List<MediaModel> mediaList, SliderItemListener listener) {
        this.context = context;
        this.mediaList = mediaList;
        this.listener = listener;
    }

    @Override
    public SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with no parent, so no parent layout params are applied to the page root.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_postdetails_slider_image, null);

        final Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setTitle("Loading");
        return new SliderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SliderViewAdapter.ViewHolder viewHolder, final int position) {
        SliderViewHolder holder = (SliderViewHolder) viewHolder;
        MediaModel sliderItem = mediaList.get(position);
        // The earn test is a substring match on the media URL and runs before the related type is
        // read. An entry whose URL contains that path loads the fixed earn image whatever its
        // type.
        if(mediaList.get(position).getMMediaUrl().contains("assets/backend/media/earn.jpeg")) {
            // model and listener are set directly on the request builder
            RequestBuilder request = Glide.with(context).asDrawable();
            request = request.load(RetrofitProvider.getServerUrl() + "assets/backend/media/earn.jpeg");
            ProgressHideListener loadListener = new ProgressHideListener(this, holder);
            request.listener(loadListener);
            request.into(holder.image);
        } else if (sliderItem.getMRelatedType().equals("ads")) {
            RequestBuilder request = Glide.with(context).load(RetrofitProvider.getServerUrl() + "uploads/ads/" + sliderItem.getMMediaUrl());
            SliderImageListener loadListener = new SliderImageListener(this, holder);
            request.listener(loadListener);
            request.into(holder.image);
        } else if (sliderItem.getMRelatedType().equals("home_slider")) {
            // The progress bar is hidden before loading because this request has no listener to
            // hide it later.
            holder.progressBar.setVisibility(View.GONE);
            Glide.with(context).load(RetrofitProvider.getServerUrl() + "uploads/slider/" + sliderItem.getMMediaUrl()).into(holder.image);
        }
        // Runs for every bound page, whatever its related type.
        Log.d(tag, "onBindViewHolder: http://app-backend.example/uploads/slider/"+sliderItem.getMMediaUrl());
        holder.image.setOnClickListener(new ItemAdapterClickListener(this,position));


    }

    @Override
    public int getCount() {
        // One slider page per media entry.
        return mediaList.size();
    }

    public class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        public ImageView image;
        public TextView title;
        public ProgressBar progressBar;

        public SliderViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.ivSlider);
            title = (TextView) itemView.findViewById(R.id.tvSlider);
            progressBar=itemView.findViewById(R.id.progressbar);
            // The caption view is hidden on every page, so only the image shows.
            title.setVisibility(View.GONE);
        }
    }
    public interface  SliderItemListener{
        void onItemClick(int pos);
    }
}
