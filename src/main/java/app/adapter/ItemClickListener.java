/*
 * Sends a row click to the CepCategoryAdapter's listener as openCepItem, with the position fixed
 * when the adapter bound that row.
 */
package app.adapter;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final CepCategoryAdapter adapter;
    public final int position;

    public ItemClickListener(CepCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.openCepItem(position);
    }
}
