/*
 * Passes a tap on a category cell to the adapter's CategoryListener, along with the position
 * captured when the cell was bound.
 */
package app.adapter;

import android.view.View;

public class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter3 adapter;
    /**
     * Fixed when created; each bind in CategoryAdapter3 builds a new listener with the current
     * position.
     */
    public final int position;

    public CategoryClickListener(CategoryAdapter3 categoryAdapter, int position) {
        adapter = categoryAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onCategoryClick(position);
    }
}
