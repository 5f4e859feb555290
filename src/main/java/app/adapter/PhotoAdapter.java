/*
 * RecyclerView adapter that previews local image files from a list of paths. Each row holds an
 * image and a remove button. Glide loads each file with the imagedefault placeholder, and an
 * inline listener hides the row's progress bar when the load ends. The remove button gets an
 * ExploreImageRemoveListener built from this adapter and the bound position.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.belriza.metrol.R;

import java.io.File;
import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>{

    public Context context;
    /**
     * Filesystem paths, one per row. A relative path is resolved against the process working
     * directory by File.getAbsolutePath.
     */
    public ArrayList<String> paths;

    public ItemListener listener;


    public PhotoAdapter(Context context,ArrayList<String> paths,ItemListener listener) {
        this.context = context;
        this.paths = paths;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final PhotoViewHolder holder,int position) {
        File file = new File(paths.get(position));

        // Both callbacks hide the bar and return false, so Glide still finishes updating postImage
        // itself, whether the load succeeded or failed.
        Glide.with(context).load(file.getAbsolutePath()).apply(new RequestOptions().placeholder(R.drawable.imagedefault)).listener(new RequestListener<Drawable>() {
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
        }).into(holder.postImage);

        // The listener is handed the position from this bind, not a live adapter position.
        holder.removeButton.setOnClickListener(new ExploreImageRemoveListener(this,position));
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the XML root's layout params are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_image_addexplore,null);
        // the progress dialog is prepared here but never shown
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setTitle("Loading");
        return new PhotoViewHolder(view);
    }

    /**
     * Has no methods; the constructor only stores the instance.
     */
    public interface ItemListener{

    }

    /**
     * Static, so a holder keeps no reference to an adapter instance.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder{

        public ImageView postImage,removeButton;
        public ProgressBar progressBar;


        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);

            postImage = itemView.findViewById(R.id.ivpost);
            removeButton = itemView.findViewById(R.id.ivremove);
            progressBar = itemView.findViewById(R.id.progressbar);
        }
    }
}
