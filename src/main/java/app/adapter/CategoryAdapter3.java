/*
 * Shows a grid of categories in a RecyclerView, with each cell inflated from custom_grid and
 * holding a name, an image and a progress bar. Binding fills a cell from the list entry at its
 * position and attaches a click object that passes the tap to the supplied CategoryListener. A
 * category cell reports its position. When the flags object allows it, the last cell instead
 * becomes a "more" tile that reports onShowMore. Server images load through Glide, and a load
 * listener hides the cell's progress bar when the request ends.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belriza.metrol.R;
import com.belriza.metrol.models.CategoryModel;
import com.belriza.metrol.models.FlagManagementModel;

import java.util.List;
import app.network.RetrofitProvider;

public class CategoryAdapter3 extends RecyclerView.Adapter {
    /**
     * Read directly at bind time, so a change to this list only appears after the adapter is
     * notified.
     */
    public List<CategoryModel> categories;
    public Context context;
    public CategoryListener listener;
    public FlagManagementModel flags;

    public CategoryAdapter3(Context context, CategoryListener listener, List<CategoryModel> categories, FlagManagementModel flags) {
        this.context = context;
        this.flags = flags;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_grid, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        CategoryModel category = categories.get(position);

        categoryViewHolder.nameText.setText(category.getCatName());
        // Only the final position can become the "more" tile, and only while isShowMore is true.
        // With 9 entries, position 8 shows the more icon and positions 0 to 7 show their
        // categories. The name text is set before this check, so the tile still carries that last
        // entry's name.
        if (categories.size() - 1 == position && flags.isShowMore()) {
            // The more icon is a local drawable, so the spinner is hidden at once rather than by a
            // load callback.
            categoryViewHolder.progressBar.setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.more).into(categoryViewHolder.image);
            categoryViewHolder.root.setOnClickListener(new ShowMoreClickListener(this));
        } else {
            categoryViewHolder.root.setOnClickListener(new CategoryClickListener(this,position));
            // The URL is the server base, then uploads/category/, then the stored file name. The
            // imagedefault placeholder shows until the request ends.
            Glide.with(context).load(RetrofitProvider.getServerUrl() + "uploads/category/" + category.getCatImage()).placeholder(R.drawable.imagedefault).listener(new CategoryImageLoadListener(this,categoryViewHolder)).into(categoryViewHolder.image);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public interface CategoryListener {

        void onCategoryClick(int position);

        void onShowMore();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter that created it.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView nameText;
        public View root;
        public ProgressBar progressBar;

        public CategoryViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.gridimage);
            nameText = v.findViewById(R.id.tvName);
            // root is the whole cell view, which receives the click listener.
            root = v;
            progressBar = v.findViewById(R.id.progressbar);
        }
    }

}
