/*
 * Click handler that forwards the position fixed at construction to onItemClick on the listener
 * held by a CategoryAdapter.
 */
package app.adapter;

import android.view.View;

public class SubCategoryItemClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public SubCategoryItemClickListener(CategoryAdapter categoryAdapter, int n) {
        this.adapter = categoryAdapter;
        this.position = n;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onItemClick(this.position);
    }
}
