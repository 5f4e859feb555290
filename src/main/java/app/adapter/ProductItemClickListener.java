/*
 * Click handler that passes the position captured at bind time to the item click listener held by
 * a ProductSuggestAdapter.
 */
package app.adapter;

import android.view.View;

public class ProductItemClickListener implements View.OnClickListener {
    public final ProductSuggestAdapter adapter;
    public final int position;

    public ProductItemClickListener(ProductSuggestAdapter productSuggestAdapter, int n) {
        this.adapter = productSuggestAdapter;
        this.position = n;
    }

    @Override
    public void onClick(View view) {
        this.adapter.itemClickListener.onItemClick(this.position);
    }
}
