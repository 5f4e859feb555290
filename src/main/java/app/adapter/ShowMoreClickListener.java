/*
 * Passes a tap on CategoryAdapter3's trailing "more" tile to its listener's onShowMore. No
 * position is passed, since only that one tile uses it.
 */
package app.adapter;

import android.view.View;

public class ShowMoreClickListener implements View.OnClickListener {
    /**
     * The adapter whose listener receives the call.
     */
    public final CategoryAdapter3 adapter;

    public ShowMoreClickListener(CategoryAdapter3 categoryAdapter) {
        adapter = categoryAdapter;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onShowMore();
    }
}
