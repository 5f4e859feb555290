/*
 * Lists locally picked images by file path, each item inflated from custom_image_addpost with an
 * image, a remove button and a progress bar. Binding loads the file through Glide, and
 * LocalImageLoadListener hides the progress bar when the load ends. The remove button gets a
 * LocalRemoveClickListener that reports the position to the LocalRemoveListener. Code in this
 * class never edits paths, so the listener's owner must change the list and notify the adapter.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belriza.metrol.R;

import java.io.File;
import java.util.ArrayList;

public class LocalImageAdapter extends RecyclerView.Adapter {
    public LocalRemoveListener listener;
    /**
     * File paths read at bind time; each one is wrapped in a File and loaded by its absolute path.
     */
    public ArrayList<String> paths;
    public Context context;
    public LocalImageAdapter(Context context, ArrayList<String> paths,
                            LocalRemoveListener listener) {
        this.context=context;
        this.paths=paths;
        this.listener=listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout params declared on the item's root in XML are not
        // applied.
        View v = LayoutInflater.from(context).inflate(R.layout.custom_image_addpost, null);
        Dialog mDialog=new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.progress_view);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setCancelable(false);
        mDialog.setTitle("Loading");
        return new LocalImageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final LocalImageViewHolder rect_holder=(LocalImageViewHolder)holder;

        // getAbsolutePath below resolves a relative entry against the process working directory.
        File file = new File(paths.get(position));

        Glide.with(context).load(file.getAbsolutePath()).placeholder(R.drawable.imagedefault).listener(new LocalImageLoadListener(this,rect_holder)).into(rect_holder.image);
        // The position is fixed into the click object at bind time; a later rebind replaces it
        // with a fresh one.
        rect_holder.removeButton.setOnClickListener(new LocalRemoveClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public interface LocalRemoveListener {
        void onRemove(int position);
    }

    /**
     * A static nested class, so holders keep no reference to the adapter and can be passed to
     * LocalImageLoadListener on their own.
     */
    public static class LocalImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView removeButton;
        public ProgressBar progressBar;

        public LocalImageViewHolder(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.ivpost);
            removeButton=(ImageView)v.findViewById(R.id.ivremove);
            progressBar = (ProgressBar) v.findViewById(R.id.progressbar);
        }

    }

}
