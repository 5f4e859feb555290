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

import com.belriza.metrol.R;
import com.belriza.metrol.models.MediaModel;

import java.util.List;

import f.c.a.c_2;
import f.c.a.i_2;
import f.l.a.h_2;

/**
 * Pages through media items, one image per item. How the image is chosen depends on the media URL
 * first and the related type second.
 */
public class SliderAdapter extends h_2 {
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
    public h_2.a_2 c(ViewGroup parent) {
        // The view is inflated with no parent, so the layout's root layout params are not applied
        // against the slider container.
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
    public void a(h_2.a_2 viewHolder, final int position) {
        SliderViewHolder holder = (SliderViewHolder) viewHolder;
        MediaModel sliderItem = mediaList.get(position);
        // The earn URL check runs before the related-type checks. Any item whose media URL
        // contains this path gets the fixed earn image, whatever its related type.
        if(mediaList.get(position).getMMediaUrl().contains("assets/backend/media/earn.jpeg")) {
            // model and listener are set directly on the request builder
            i_2 request = c_2.c(context).f();
            // The image is loaded from this fixed address, not built from the item's media URL.
            request.J = "http://app-backend.example/assets/backend/media/earn.jpeg";
            request.P = true;
            // This listener takes the holder so it can hide this row's progress bar when the load
            // ends.
            ProgressHideListener loadListener = new ProgressHideListener(this, holder);
            request.K = null;
            request.a(loadListener);
            request.a(holder.image);
        } else if (sliderItem.getMRelatedType().equals("ads")) {
            i_2 request = c_2.c(context).a("http://app-backend.example/uploads/ads/" + sliderItem.getMMediaUrl());
            ProgressHideListenerB loadListener = new ProgressHideListenerB(this, holder);
            request.K = null;
            request.a(loadListener);
            request.a(holder.image);
        } else if (sliderItem.getMRelatedType().equals("home_slider")) {
            // No load listener is attached on this branch, so the progress bar is hidden up front
            // or it would never go away.
            holder.progressBar.setVisibility(View.GONE);
            c_2.c(context).a("http://app-backend.example/uploads/slider/" + sliderItem.getMMediaUrl()).a(holder.image);
        }
        Log.d(tag, "onBindViewHolder: http://app-backend.example/uploads/slider/"+sliderItem.getMMediaUrl());
        // The position is captured at bind time, so the click reports the index the item had when
        // it was last bound.
        holder.image.setOnClickListener(new ItemAdapterClickListener(this,position));


    }

    @Override
    public int a() {
        return mediaList.size();
    }

    public class SliderViewHolder extends h_2.a_2 {
        public ImageView image;
        public TextView title;
        public ProgressBar progressBar;

        public SliderViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.ivSlider);
            title = (TextView) itemView.findViewById(R.id.tvSlider);
            progressBar=itemView.findViewById(R.id.progressbar);
            // The title is always hidden, so only the image is shown.
            title.setVisibility(View.GONE);
        }
    }
    public interface  SliderItemListener{
        void onItemClick(int pos);
    }
}
