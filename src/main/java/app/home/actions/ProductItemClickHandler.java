/*
 * Opens the post detail screen for a tapped suggestion, passing the fragment's suggestions entry
 * at that index as product_data and its ad type as type.
 */
package app.home.actions;

import android.content.Intent;

import com.belriza.metrol.activity.PostDetailActivity;
import com.belriza.metrol.fragment.HomeContentFragment;

import app.adapter.ProductSuggestAdapter;

public class ProductItemClickHandler implements ProductSuggestAdapter.OnItemClickListener {
    public final HomeContentFragment fragment;

    public ProductItemClickHandler(HomeContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int pos) {
        Intent intent = new Intent(fragment.getContext(), PostDetailActivity.class);
        // Both extras read the same index, so pos must lie within the fragment's suggestions list.
        intent.putExtra("product_data", fragment.suggestions.get(pos));
        intent.putExtra("type", fragment.suggestions.get(pos).getAmType());
        fragment.startActivity(intent);
    }
}
