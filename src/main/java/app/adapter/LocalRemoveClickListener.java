/*
 * Passes a remove-button tap to the LocalImageAdapter's listener, with the position bound when the
 * item was shown. Changing the list is left to that listener.
 */
package app.adapter;

import android.view.View;

public class LocalRemoveClickListener implements View.OnClickListener{
    public final LocalImageAdapter adapter;
    /**
     * Set once at bind time and never updated.
     */
    public final int position;

    public LocalRemoveClickListener(LocalImageAdapter localImageAdapter, int position) {
        this.adapter=localImageAdapter;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onRemove(position);
    }
}
