package app.adapter;

import android.view.View;

public class DescriptionClickListener implements View.OnClickListener {

    public final ExploreAdapter holder;
    public final int position;

    public DescriptionClickListener(ExploreAdapter holder,int position){
        this.holder = holder;
        this.position = position;
    }

    /**
     * Opens the same detail screen as the image.
     */
    @Override
    public void onClick(View view) {
        holder.listener.openExploreDetail(position);
    }
}
