/*
 * Shows the media chosen for an item, in the custom_image_addpost layout. The list mixes entries
 * already on the server with local files not yet uploaded. An id of "0" marks a local entry whose
 * media URL is a file path; any other id is loaded as a server file under uploads/ads/. That split
 * decides the Glide source, the load listener and the click object on the remove button, so each
 * kind reaches the RemoveListener by its own route.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belriza.metrol.R;
import com.belriza.metrol.models.MediaModel;

import java.io.File;
import java.util.ArrayList;
import app.network.RetrofitProvider;

public class SelectedMediaAdapter extends RecyclerView.Adapter {

    public RemoveListener listener;
    /**
     * Read at bind time. Code in this class never changes it, so a removal must be applied to the
     * list and notified by the listener's owner.
     */
    public ArrayList<MediaModel> mediaList;
    public Context context;

    public SelectedMediaAdapter(Context context, ArrayList<MediaModel>
            mediaList, ArrayList<String> thumbs, RemoveListener listener) {
        this.context = context;
        this.mediaList = mediaList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item root's XML layout params are not applied.
        View v = LayoutInflater.from(context).inflate(R.layout.custom_image_addpost, null);
        Dialog mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.progress_view);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setCancelable(false);
        mDialog.setTitle("Loading");
        return new SelectedMediaViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SelectedMediaViewHolder rect_holder = (SelectedMediaViewHolder) holder;
        MediaModel media = mediaList.get(position);
        // The id is compared as a string, so only the exact value "0" selects the local-file
        // branch.
        if (media.getMId().equals("0")) {
            File file = new File(media.getMMediaUrl());
            // Loads the local file by its absolute path, with imagedefault as the placeholder.
            Glide.with(context).load(file.getAbsolutePath()).placeholder(R.drawable.imagedefault).listener(new ProductImageLoadListener(this, rect_holder)).into(rect_holder.image);
            rect_holder.removeButton.setOnClickListener(new LocalMediaRemoveClickListener(this, position));
        } else {

            // The URL is the server base, then uploads/ads/, then the stored name.
            // PostImageLoadListener hides the spinner when the request ends.
            Glide.with(context).load(RetrofitProvider.getServerUrl() + "uploads/ads/" + (media.getMMediaUrl())).placeholder(R.drawable.imagedefault).listener(new PostImageLoadListener(this, rect_holder)).into(rect_holder.image);
            // MediaRemoveClickListener passes this bound position to listener.onRemove.
            rect_holder.removeButton.setOnClickListener(new MediaRemoveClickListener(this, position));
        }
        Log.d("adapter", " image urlhttp://media.example/uploads/ads/" + media.getMMediaUrl());
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    public interface RemoveListener {
        // removes an item already uploaded to the server
        void onRemove(int position);

        // removes a local file not yet uploaded
        void removeMedia(int position);
    }

    /**
     * A static nested class, so the load listeners can hold a holder without holding the adapter.
     */
    public static class SelectedMediaViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView removeButton;
        public ProgressBar progressBar;

        public SelectedMediaViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.ivpost);
            removeButton = v.findViewById(R.id.ivremove);
            progressBar = v.findViewById(R.id.progressbar);
        }
    }
}
