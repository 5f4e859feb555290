package app.adapter;

import android.view.View;

import app.home.actions.ExploreItemListener;

public class DescriptionClickListener implements View.OnClickListener {

    public final ExploreAdapter holder;
    public final int position;

    public DescriptionClickListener(ExploreAdapter holder,int position){
        this.holder = holder;
        this.position = position;
    }

    /**
     * Opens the same detail screen as the image; the listener must be an ExploreItemListener or the
     * cast throws.
     */
    @Override
    public void onClick(View view) {
        ((ExploreItemListener) holder.listener).openExploreDetail(position);
    }
}
