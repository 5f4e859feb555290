/*
 * Renders a feed of posts, each row inflated from explore_layout. A row shows the author's avatar
 * and name, a date with a relative age, the text, like and comment counts, a like icon and an
 * optional first image. Binding compares the stored user id with the post's user id, so the delete
 * icon appears only on matching posts. For the age, the post date goes through dateFormatter, that
 * text goes to timeParser, and the resulting number is bucketed against the current time. Seven
 * views get click objects, each built from this adapter and the row's position.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.DateFormatter;
import app.network.DateParser;
import app.network.RetrofitProvider;
import app.prefs.UserPrefs;
import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.belriza.metrol.R;
import com.belriza.metrol.models.ExplorePostModel;

import java.util.List;

public class ExploreAdapter extends RecyclerView.Adapter {
    /**
     * Millisecond lengths of a minute, an hour and a day, used as the bucket bounds for the
     * relative age.
     */
    private static final long MINUTE_MILLIS = 60000L;
    private static final long HOUR_MILLIS = 3600000L;
    private static final long DAY_MILLIS = 86400000L;

    public Context context;
    public List<ExplorePostModel> posts;
    public OnPostClickListener listener;
    /**
     * Created once per adapter and shared by every bind. Its output is both displayed and handed
     * to timeParser.
     */
    public DateFormatter dateFormatter = new DateFormatter();
    public DateParser timeParser = new DateParser();

    public ExploreAdapter(Context context, List<ExplorePostModel> posts, OnPostClickListener listener) {
        this.context = context;
        this.posts = posts;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.explore_layout, parent, false);
        return new PostViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PostViewHolder postViewHolder = (PostViewHolder) holder;
        // Built anew on each bind, only to read the current user's id.
        UserPrefs userPrefs = new UserPrefs(context);
        // Visibility is set in both branches because holders are recycled. Otherwise a reused row
        // could keep another post's delete icon.
        if (userPrefs.getUId().equals(posts.get(position).getPUId())) {
            postViewHolder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            postViewHolder.deleteIcon.setVisibility(View.GONE);

        }
        final ExplorePostModel post = posts.get(position);
        Glide.with(context).load(RetrofitProvider.getServerUrl() + "uploads/users/" + post.getUAvatar())
                .placeholder(R.drawable.profileimage).into(postViewHolder.avatar);
        postViewHolder.username.setText(post.getUUsername());

        // This text is shown as is, and the age string is appended after it with a space.
        String text = dateFormatter.format(post.getPDate());

        long parsedTime = timeParser.parseDate(text);
        long time = parsedTime;
        // For example, a parsed 1,700,000,000 is below the bound and becomes 1,700,000,000,000
        // after the scaling below.
        if (time < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            time *= 1000;
        }

        // Ages are measured against the device clock at bind time and are not refreshed until the
        // row is bound again.
        long now = System.currentTimeMillis();
        String ago = null;
        // A time later than now, or zero and below, gets no age bucket.
        if (time > now || time <= 0) {
            ago = null;
        } else {
            final long diff = now - time;
            // diff is positive here. The bounds are tested in rising order, and every division
            // truncates. For example, 9,000,000 ms (150 minutes) passes the 50- and 90-minute
            // bounds and gives 9,000,000 / 3,600,000 = 2, so "2 hours ago".
            if (diff < MINUTE_MILLIS) {
                ago = "just now";
            } else if (diff < 2 * MINUTE_MILLIS) {
                ago = "a minute ago";
            } else if (diff < 50 * MINUTE_MILLIS) {
                // Covers 2 to 49 whole minutes; 45 minutes gives "45 minutes ago".
                ago = diff / MINUTE_MILLIS + " minutes ago";
            } else if (diff < 90 * MINUTE_MILLIS) {
                // Everything from 50 up to just under 90 minutes reads the same.
                ago = "an hour ago";
            } else if (diff < 24 * HOUR_MILLIS) {
                // Starts at 90 minutes, where the division gives 1, and runs up to 23 whole hours.
                ago = diff / HOUR_MILLIS + " hours ago";
            } else if (diff < 48 * HOUR_MILLIS) {
                ago = "yesterday";
            } else if (diff < 8 * DAY_MILLIS) {//find days->return days
                // Covers 2 to 7 whole days, because anything at 8 days or more falls to the next
                // branch.
                ago = diff / DAY_MILLIS + " days ago";
            } else {
                // Posts eight or more days old show only the date text, followed by an empty age.
                ago = "";
            }
        }
        Log.w("Time", "onBindViewHolder: " + parsedTime + ago);
        // Date and age share one text view.
        postViewHolder.timeText.setText(text + " " + ago);
        postViewHolder.descriptionText.setText(post.getPText());
        postViewHolder.likeCountText.setText("(" + post.getUTotalLike() + ")");
        postViewHolder.commentCountText.setText("(" + post.getuTotalComment() + ")");
        // isLiked is a string. Only the exact value "true" picks the filled icon; null or any
        // other value shows the unliked one.
        if (post.getIsLiked() != null && post.getIsLiked().equals("true")) {
            Glide.with(context).load(R.drawable.like_fill).into(postViewHolder.likeIcon);
        } else {
            Glide.with(context).load(R.drawable.unlike).into(postViewHolder.likeIcon);
        }
        // Only the first media entry is shown. The image area is hidden when the list is null or
        // empty.
        if (post.getMedia() != null&&post.getMedia().size()>0) {
            postViewHolder.postImageLayout.setVisibility(View.VISIBLE);
            // This request uses the row view's context. The URL is the server base, then
            // uploads/post/, then the media file name, with default_book as the placeholder.
            Glide.with(postViewHolder.root.getContext())
                    .load(RetrofitProvider.getServerUrl() + "uploads/post/" +
                            post.getMedia().get(0).getMMediaUrl())
                    .placeholder(R.drawable.default_book).listener(new CardProgressListener(this,postViewHolder)).into(postViewHolder.postImage);
        }else {
            postViewHolder.postImageLayout.setVisibility(View.GONE);
        }
// All click objects are rebuilt on each bind, so a recycled view always carries the index of the
// row it now shows.
postViewHolder.postImage.setOnClickListener(new ExploreDetailClickListener(this,position));
        postViewHolder.descriptionText.setOnClickListener(new ExploreDetailClickListener(this,position));

        postViewHolder.commentLayout.setOnClickListener(new CommentClickListener(this,position));
        postViewHolder.likeLayout.setOnClickListener(new LikeClickListener(this,position));
       postViewHolder.avatar.setOnClickListener(new AvatarClickListener(this,position));
       postViewHolder.username.setOnClickListener(new UsernameClickListener(this,position));
        postViewHolder.deleteIcon.setOnClickListener(new DeleteClickListener(this,position));


    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    /**
     * Callbacks for the hosting screen, each taking a row position.
     */
    public interface OnPostClickListener {
        void openProfile(int position);

        void openPostProfile(int position);

        void openExploreDetail(int position);
    }

    /**
     * Holds one row's views, looked up once when the row is inflated.
     */
    public class PostViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView avatar;
        public TextView username;
        public TextView timeText;
        public ImageView postImage;
        public ImageView likeIcon;
        public LinearLayout commentLayout;
        public LinearLayout likeLayout;
        public TextView descriptionText;
        public TextView likeCountText;
        public TextView commentCountText;
        /**
         * The inflated row itself; its context is used for the post image request.
         */
        public View root;
        public ProgressBar progressBar;
        public RelativeLayout postImageLayout;
       public ImageView deleteIcon;

        public PostViewHolder(View v) {
            super(v);
            avatar = v.findViewById(R.id.ivimg);
            username = v.findViewById(R.id.tvUsNameEx);
            timeText = v.findViewById(R.id.txtTimeEx);
            postImage = v.findViewById(R.id.ivPostEx);
            progressBar = v.findViewById(R.id.progressbar);
            commentLayout = v.findViewById(R.id.linearLayoutCommentEx);
            descriptionText = v.findViewById(R.id.txtDiscriptionEx);
            likeCountText = v.findViewById(R.id.countLike);
            commentCountText = v.findViewById(R.id.countComment);
            root = v;
            likeIcon = v.findViewById(R.id.likeImg);
            likeLayout = v.findViewById(R.id.linearLayoutLikeEx);
            postImageLayout = v.findViewById(R.id.postImageEx);
            deleteIcon = v.findViewById(R.id.postDelete);


        }
    }
}
