/*
 * Click handler that calls onShowMoreClick on the listener held by a CategoryAdapter; the clicked
 * view is ignored.
 */
package app.adapter;

import android.view.View;

public class SubCategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;

    public SubCategoryClickListener(CategoryAdapter categoryAdapter) {
        this.adapter = categoryAdapter;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onShowMoreClick();
    }
}
