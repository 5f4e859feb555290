/*
 * Binds a list of categories into tiles, each with a title and an image that Glide loads from the
 * server's uploads/category folder behind a placeholder. When the flag model asks for show-more,
 * the last list entry is drawn as a fixed "more" drawable instead of its own image and gets a
 * different click handler. Click and load handlers are separate objects built with this adapter
 * (and the row position or holder), so they can reach its public fields.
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

import com.belriza.metrol.R;
import com.belriza.metrol.models.CategoryModel;
import com.belriza.metrol.models.FlagManagementModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;
import app.network.RetrofitProvider;

public class CategoryAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<CategoryModel> categories;
    public CategoryClickListener listener;
    public FlagManagementModel flagModel;

    public CategoryAdapter(Context context, CategoryClickListener listener, List<CategoryModel> categories, FlagManagementModel flagModel) {
        this.context = context;
        this.flagModel = flagModel;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The count is the list size alone, because the show-more tile replaces the last category
        // rather than adding a row. For example, 8 categories with show-more on give 7 category
        // tiles and one more tile.
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        CategoryModel categoryModel = categories.get(position);
        viewHolder.title.setText(categoryModel.getCatName());
        // Both tests must hold. With show-more off, the last category is bound like any other. The
        // progress bar is hidden right away because this local drawable load has no listener to
        // hide it.
        if (categories.size() - 1 == position && flagModel.isShowMore()) {
            viewHolder.progressBar.setVisibility(View.GONE);
            Glide.with(context).load(Integer.valueOf(R.drawable.more)).into(viewHolder.image);
            viewHolder.itemView.setOnClickListener(new SubCategoryClickListener(this));
        } else {
            viewHolder.itemView.setOnClickListener(new SubCategoryItemClickListener(this, position));
            // The URL is the server base, then uploads/category/, then the category's image name.
            // For example, an image name of a.png gives base + "uploads/category/a.png".
            RequestBuilder request = Glide.with(context)
                    .load(RetrofitProvider.getServerUrl() + "uploads/category/" + categoryModel.getCatImage())
                    .placeholder(R.drawable.imagedefault);
            // The listener is given this row's holder so it can update the row's own views when
            // the load ends.
            ItemImageLoadListener loadListener = new ItemImageLoadListener(this, viewHolder);
            request.listener(loadListener);
            request.into(viewHolder.image);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_sub_cat_list, parent, false);
        return new CategoryViewHolder(itemView);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        /**
         * Holds the same inflated row view that is passed to the superclass constructor.
         */
        public View itemView;
        public ProgressBar progressBar;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.subCatImage);
            title = itemView.findViewById(R.id.subCatTitle);
            this.itemView = itemView;
            progressBar = itemView.findViewById(R.id.progressbar);
        }
    }

    /**
     * Declares the two click callbacks a host supplies: one taking a tile position and one with no
     * arguments.
     */
    public interface CategoryClickListener {
        void onItemClick(int position);

        void onShowMoreClick();
    }
}
