/*
 * Shows a paged list of comments, each with its date, author name, text and author avatar, plus a
 * spinner slot after the last comment while showLoadingFooter is set. getItemCount and
 * getItemViewType decide whether a position is a comment (type 1) or the footer (type 2).
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only comment rows.
 * Taps on a row's avatar or user name go to a CommentClickListener with that row's position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.DateFormatter;
import app.network.RetrofitProvider;
import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.belriza.metrol.R;
import com.belriza.metrol.models.CommentsModel;

import java.util.List;

// adapter class to show list of comments
public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public CommentClickListener listener;
    /**
     * One formatter per adapter, used for every comment's date in onBindViewHolder.
     */
    public DateFormatter dateFormatter = new DateFormatter();
    /**
     * Read by position; its size also fixes where the footer slot falls.
     */
    public List<CommentsModel> comments;
    /**
     * As in the other paged adapters, when this is true a slot after the last comment is drawn as a
     * spinner.
     */
    public boolean showLoadingFooter = true;

    // constructor
    public CommentsAdapter(Context context, List<CommentsModel> comments, CommentClickListener listener) {
        this.context = context;
        this.comments = comments;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // With 5 comments and the flag on this returns 6; with no comments it returns 0, so an
        // empty list never shows a lone spinner.
        return comments.size() + (showLoadingFooter && !comments.isEmpty() ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Left null for any view type other than 1 or 2; getItemViewType returns only those two.
        RecyclerView.ViewHolder viewHolder = null;

        if (i == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.comment_item_layout, viewGroup, false);
            viewHolder = new CommentsAdapter.CommentViewHolder(view);
        } else if (i == 2) {
            View v2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.progress_view, viewGroup, false);
            viewHolder = new CommentsAdapter.CommentProgressViewHolder(v2);
        }

        return viewHolder;
    }

    // view holder to represent each comment
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public TextView userNameText;
        public TextView commentText;
        public TextView dateText;
        public CircularImageView avatarImage;

        // constructor
        public CommentViewHolder(View v) {
            super(v);

            userNameText = (TextView) v.findViewById(R.id.tvUsName);
            commentText = (TextView) v.findViewById(R.id.tvComment);
            dateText = (TextView) v.findViewById(R.id.tvdate);
            avatarImage = v.findViewById(R.id.ivprofilephoto);
        }
    }

    // inner class to represent progress spinner item
    public class CommentProgressViewHolder extends RecyclerView.ViewHolder {
        public CommentProgressViewHolder(View v) {
            super(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentViewHolder) {

            // bind data
            CommentViewHolder onBindViewHolder = (CommentViewHolder) holder;
            // position is below comments.size() here, since the only position equal to the size is
            // the footer, which gets the progress holder.
            CommentsModel comment = comments.get(position);

            onBindViewHolder.dateText.setText(dateFormatter.format(comment.getPDate()));
            onBindViewHolder.userNameText.setText(comment.getUUsername());
            onBindViewHolder.commentText.setText(comment.getPCommentText());

            // The avatar address is the server base URL, then uploads/users/, then the comment's
            // avatar file name; Glide shows profileimage until it loads.
            String url = RetrofitProvider.getServerUrl() + "uploads/users/" + comment.getUAvatar();

            Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.profileimage)
                    .into(onBindViewHolder.avatarImage);

            onBindViewHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Integer.parseInt throws NumberFormatException when getUId is not a decimal
                    // int, null included, so the click reaches onAvatarClick only for a numeric
                    // id.
                    Integer.parseInt(comment.getUId());

                    listener.onAvatarClick(position);
                }
            });

            onBindViewHolder.userNameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Works the same way as the avatar handler: a user id that is not numeric ends
                    // the click before onUsernameClick.
                    Integer.parseInt(comment.getUId());

                    listener.onUsernameClick(position);
                }
            });

        } else if (holder instanceof CommentsAdapter.CommentProgressViewHolder) {
        }
    }

    @Override
    public int getItemViewType(int position) {
        // These numbers must match the checks in onCreateViewHolder: 1 inflates
        // comment_item_layout and 2 inflates progress_view.
        int VIEW_TYPE_LOADING = 2;
        int VIEW_TYPE_ITEM = 1;
        // With showLoadingFooter on, the position after the last comment is the footer.
        return (showLoadingFooter && position == comments.size()) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Both methods get the bind-time position of the tapped comment row, which indexes the
     * comments list.
     */
    public interface CommentClickListener {
        void onUsernameClick(int position);

        void onAvatarClick(int position);
    }
}
