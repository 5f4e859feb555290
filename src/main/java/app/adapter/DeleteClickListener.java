/*
 * Click handler that opens the explore fragment's delete dialog for the row position it was built
 * with.
 */
package app.adapter;

import android.view.View;

import app.home.actions.ExploreItemListener;

/**
 * Shows the delete dialog for the clicked explore row.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final ExploreAdapter host;
    public final int position;

    public DeleteClickListener(ExploreAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    /**
     * The adapter's listener must be an ExploreItemListener, or this cast throws.
     * createDeleteDialog receives the stored position and its dialog is shown at once.
     */
    @Override
    public void onClick(View view) {
        ((ExploreItemListener) host.listener).fragment.createDeleteDialog(position).show();
    }
}
