package app.adapter;

import android.view.View;

import app.home.actions.ExploreItemListener;

public class PostImageClickListener implements View.OnClickListener {

    public final ExploreAdapter holder;
    public final int position;

    public PostImageClickListener(ExploreAdapter holder,int position){
        this.holder = holder;
        this.position = position;
    }

    /**
     * Opens the post detail for the bound position; the listener must be an ExploreItemListener or
     * the cast throws.
     */
    @Override
    public void onClick(View view) {
        ((ExploreItemListener) holder.listener).openExploreDetail(position);
    }
}
