/*
 * Shows a list of CategoryModel entries, each as a name beside the same college icon.
 * onCreateViewHolder inflates custom_ceplist into a CategoryViewHolder, which onBindViewHolder
 * casts and fills. A tapped row's position reaches the CategoryClickListener through an
 * ItemClickListener built when the row is bound.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belriza.metrol.R;
import com.belriza.metrol.models.CategoryModel;

import java.util.List;

public class CepCategoryAdapter extends RecyclerView.Adapter {
    public Context context;
    public CategoryClickListener listener;
    public List<CategoryModel> categories;

    public CepCategoryAdapter(Context context, CategoryClickListener listener, List<CategoryModel> categories) {
        this.context = context;
        this.listener = listener;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        // One row per category, with no footer slot added.
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is declared without a holder type, so each holder is cast here;
        // onCreateViewHolder only ever returns CategoryViewHolder instances.
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        CategoryModel item = categories.get(position);
        viewHolder.nameText.setText(item.getCatName());

        // Every row gets the same icon, since only the name is read from CategoryModel.
        viewHolder.iconImage.setImageResource(R.drawable.college);

        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_ceplist, null);
        CategoryViewHolder holder = new CategoryViewHolder(view);
        return holder;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView iconImage;

        public View itemView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvlistitem);
            iconImage = itemView.findViewById(R.id.ivCEPImage);

            this.itemView = itemView;
        }
    }

    /**
     * Receives the position of the tapped row through ItemClickListener.
     */
    public interface CategoryClickListener {
        void openCepItem(int position);
    }
}
