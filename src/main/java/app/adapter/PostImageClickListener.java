package app.adapter;

import android.view.View;

public class PostImageClickListener implements View.OnClickListener {

    public final ExploreAdapter holder;
    public final int position;

    public PostImageClickListener(ExploreAdapter holder,int position){
        this.holder = holder;
        this.position = position;
    }

    /**
     * Opens the post detail for the bound position.
     */
    @Override
    public void onClick(View view) {
        holder.listener.openExploreDetail(position);
    }
}
