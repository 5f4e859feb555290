/*
 * Forwards a click to the ExploreAdapter's listener as openPostProfile, passing the position
 * captured at construction, so each bound row needs its own instance.
 */
package app.adapter;

import android.view.View;

public class AvatarClickListener implements View.OnClickListener {
    public final ExploreAdapter host;
    public final int position;

    public AvatarClickListener(ExploreAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        host.listener.openPostProfile(position);
    }
}
