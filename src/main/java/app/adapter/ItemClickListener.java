package app.adapter;

import android.view.View;

/**
 * Click handler for a category row that forwards the row index to the adapter's listener.
 */
public class ItemClickListener implements View.OnClickListener {
    public final CepCategoryAdapter listener;
    public final int position;

    public ItemClickListener(CepCategoryAdapter listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.listener.openCepItem(position);
    }
}
