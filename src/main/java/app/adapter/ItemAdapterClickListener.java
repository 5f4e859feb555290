/*
 * Click handler that forwards a fixed position, captured when it is created, to the listener held
 * by the given SliderAdapter.
 */
package app.adapter;

import android.view.View;

public class ItemAdapterClickListener implements View.OnClickListener {
    public final SliderAdapter adapter;
    public final int position;

    public ItemAdapterClickListener(SliderAdapter sliderAdapter, int n) {
        this.adapter = sliderAdapter;
        this.position = n;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onItemClick(this.position);
    }
}
