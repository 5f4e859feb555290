/*
 * Forwards a click to likePost on the fragment held by the adapter's listener, which must be an
 * ExploreItemListener or the cast throws ClassCastException.
 */
package app.adapter;

import android.view.View;

import app.home.actions.ExploreItemListener;

public class LikeClickListener implements View.OnClickListener {
    public final ExploreAdapter host;
    public final int position;

    public LikeClickListener(ExploreAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((ExploreItemListener) host.listener).fragment.likePost(position);
    }
}
