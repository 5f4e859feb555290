package app.adapter;

import android.view.View;

public class ExploreDetailClickListener implements View.OnClickListener {

    public final ExploreAdapter host;
    public final int position;

    /**
     * The position is captured at bind time. host.listener is read on each click, so a listener
     * set later is the one used.
     */
    public ExploreDetailClickListener(ExploreAdapter host, int position){
        this.host = host;
        this.position = position;
    }

    /**
     * Opens the post detail for the bound position; the image and the description both use it.
     */
    @Override
    public void onClick(View view) {
        host.listener.openExploreDetail(position);
    }
}
