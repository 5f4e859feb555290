/*
 * Click handler for an explore row's comment control. It launches CommentsActivity for that row's
 * post from the ExploreFragment held by the adapter's listener.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.home.actions.ExploreItemListener;

import com.belriza.metrol.activity.CommentsActivity;
import com.belriza.metrol.fragment.ExploreFragment;

public class CommentClickListener implements View.OnClickListener {

    public final ExploreAdapter holder;
    public final int position;

    public CommentClickListener(ExploreAdapter holder,int position){
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener must be an ExploreItemListener. Its fragment holds the posts list
        // and starts the activity.
        ExploreItemListener listener = (ExploreItemListener) holder.listener;
        // open the comments screen for the selected post and wait for its result
        ExploreFragment fragment = listener.fragment;
        fragment.intent = new Intent(fragment.getContext(), CommentsActivity.class);
        // The intent and post id are stored on the fragment, replacing those from any earlier
        // click. position must be a valid index into the fragment's posts.
        fragment.postId = fragment.posts.get(position).getPId();
        fragment.intent.putExtra("postId", fragment.postId);
        fragment.intent.putExtra("position", position);
        // The whole post model travels as explore_model alongside its id and position.
        fragment.intent.putExtra("explore_model", fragment.posts.get(position));
        // Request code 108 marks this launch when the result comes back to the fragment.
        fragment.startActivityForResult(fragment.intent, 108);
    }
}
