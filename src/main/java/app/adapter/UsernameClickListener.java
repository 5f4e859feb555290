/*
 * Opens the profile of the bound row position through the adapter's listener, read when clicked
 * rather than when built.
 */
package app.adapter;

import android.view.View;

public class UsernameClickListener implements View.OnClickListener {
    public final ExploreAdapter host;
    public final int position;

    public UsernameClickListener(ExploreAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        host.listener.openProfile(position);
    }
}
