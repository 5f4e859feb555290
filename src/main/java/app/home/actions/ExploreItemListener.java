/*
 * Routes taps on an explore post to two screens. Profile taps open the profile screen, and a tap
 * on the post body opens its detail screen for a result. Each target gets the tapped post from
 * fragment.posts.
 */
package app.home.actions;

import android.content.Intent;

import com.belriza.metrol.activity.ExploreDetailActivity;
import com.belriza.metrol.activity.ProfileDetailsActivity;
import com.belriza.metrol.fragment.ExploreFragment;

import app.adapter.ExploreAdapter;

public class ExploreItemListener implements ExploreAdapter.OnPostClickListener {

    public final ExploreFragment fragment;

    public ExploreItemListener(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void openProfile(int position) {
        Intent intent = new Intent(fragment.getContext(), ProfileDetailsActivity.class);
        // This opens the profile of the user id from getUId(). openPostProfile differs only in
        // using getPUId() from the same post.
        intent.putExtra("userId", fragment.posts.get(position).getUId());
        intent.putExtra("explore_model", fragment.posts.get(position));
        fragment.startActivity(intent);
    }

    @Override
    public void openPostProfile(int position) {
        Intent intent = new Intent(fragment.getContext(), ProfileDetailsActivity.class);
        intent.putExtra("userId", fragment.posts.get(position).getPUId());
        intent.putExtra("explore_model", fragment.posts.get(position));
        fragment.startActivity(intent);
    }

    @Override
    public void openExploreDetail(int position) {
        // The intent is kept in the fragment's field rather than a local. The post and its list
        // position both go along, and 108 is the request code returned with the result.
        fragment.intent = new Intent(fragment.getContext(), ExploreDetailActivity.class);
        fragment.intent.putExtra("explore_data", fragment.posts.get(position));
        fragment.intent.putExtra("position", position);
        fragment.startActivityForResult(fragment.intent, 108);
    }
}
