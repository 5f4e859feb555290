/*
 * Slider adapter for the home image carousel. Each MediaModel becomes a slide whose image Glide
 * loads from the server. The model's related type picks the upload folder, the placeholder and the
 * load listener, and those listeners hide the slide's progress bar when the request ends. A model
 * of any other type starts no image request.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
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
import com.bumptech.glide.request.RequestOptions;
import com.belriza.metrol.R;
import com.belriza.metrol.models.MediaModel;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;
import app.network.RetrofitProvider;

public class HomeSliderAdapter extends SliderViewAdapter {
    public Context context;
    public List<MediaModel> models;
    /**
     * Tag for the debug line written on each bind.
     */
    public String TAG = "SliderAdapter";

    public HomeSliderAdapter(Context context, List<MediaModel> models){
        this.context = context;
        this.models = models;
    }

    @Override
    public SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with a null root, so the XML root's layout params are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_slider_image,null);
        // the progress dialog is prepared here but never shown
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setTitle("Loading");
        return new SliderViewHolder(view);
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(SliderViewAdapter.ViewHolder viewHolder, int position) {

        // The cast holds because onCreateViewHolder creates only SliderViewHolder.
        SliderViewHolder holder = (SliderViewHolder) viewHolder;

        MediaModel model = models.get(position);
        // "ads" loads from uploads/ads/ with placeholder slider1, and "home_slider" from
        // uploads/slider/ with slider2. A null related type throws NullPointerException here.
        // Example: an ads model with media url b.jpg requests the server URL followed by
        // uploads/ads/b.jpg.
        if(model.getMRelatedType().equals("ads")){
            String fullUrl = RetrofitProvider.getServerUrl() + "uploads/ads/" + model.getMMediaUrl();
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.placeholder(R.drawable.slider1);

            Glide.with(context).load(fullUrl).apply(requestOptions).listener(new AdsSliderLoadListener(this,holder)).into(holder.imageView);
        }else if(model.getMRelatedType().equals("home_slider")){
            String fullUrl = RetrofitProvider.getServerUrl() + "uploads/slider/" + model.getMMediaUrl();
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.placeholder(R.drawable.slider2);

            Glide.with(context).load(fullUrl).apply(requestOptions).listener(new HomeSliderLoadListener(this,holder)).into(holder.imageView);
        }
        // The logged path always names the slider folder on a fixed host, whatever the type,
        // rather than the URL built from RetrofitProvider.
        Log.d(TAG, "onBindViewHolder: "+"http://media-host.example/uploads/slider/"+ model.getMMediaUrl());
    }

    public class SliderViewHolder extends SliderViewAdapter.ViewHolder{

        public ImageView imageView;
        public TextView textView;
        public ProgressBar progressBar;

        public SliderViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.ivSlider);
            textView = itemView.findViewById(R.id.tvSlider);
            progressBar = itemView.findViewById(R.id.progressbar);
            // The caption view is hidden for every slide; only the image and the progress bar are
            // used.
            textView.setVisibility(View.GONE);
        }
    }
}
