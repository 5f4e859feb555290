/*
 * Lists notifications in a RecyclerView with an optional loading footer after the last one.
 * getItemCount and getItemViewType both depend on showFooter and the list size, so the footer row
 * only appears or vanishes once RecyclerView is told of the change. View type 1 builds a
 * NotificationHolder filled from the list, and type 2 builds an empty progress row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belriza.metrol.R;
import com.belriza.metrol.models.NotificationModel;

import java.util.List;

import app.network.DateFormatter;
import app.network.RetrofitProvider;

public class NotificationAdapter
extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public DateFormatter dateFormatter = new DateFormatter();
    public List<NotificationModel> notifications;
    /**
     * Starts true, so a non-empty list shows the footer until this is set false.
     */
    public boolean showFooter = true;


    public NotificationAdapter(Context context, List<NotificationModel> list) {
        this.context = context;
        this.notifications = list;
    }

    @Override
    public int getItemCount() {
        // With showFooter on, the footer is one extra row after the last notification; an empty
        // list gets none, so no next page is asked for before the first one arrives.
        return this.notifications.size() + (this.showFooter && !this.notifications.isEmpty() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int n) {
        boolean bl = this.showFooter;
        int n2 = 1;
        // With showFooter true, the position after the last notification gets type 2, the
        // progress footer.
        if (bl && n == this.notifications.size()) {
            n2 = 0;
        }
        // Example: with 3 notifications and the footer on, positions 0 to 2 give type 1 and
        // position 3 gives type 2; with the footer off, every position gives 1.
        if (n2 != 0) {
            n = 1;
        } else {
            n = 2;
        }
        return n;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        if (n == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_notification, viewGroup, false);
            return new NotificationHolder(view);
        }
        if (n == 2) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.progress_view, viewGroup, false);
            return new ProgressHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        if (viewHolder instanceof NotificationHolder) {
            NotificationHolder notificationHolder = (NotificationHolder)viewHolder;
            // A recycled holder may have had its image hidden by an earlier row, so the image is
            // made visible again before loading; a null image name hides the view instead.
            if (this.notifications.get(n).getNmImage() != null) {
                notificationHolder.image.setVisibility(View.VISIBLE);
                // The image URL is the server URL plus "uploads/notification/" plus the image
                // name.
                Glide.with(this.context).load(RetrofitProvider.getServerUrl() + "uploads/notification/" + this.notifications.get(n).getNmImage()).into(notificationHolder.image);
            } else {
                notificationHolder.image.setVisibility(View.GONE);
            }
            notificationHolder.title.setText((CharSequence)this.notifications.get(n).getNmTitle());
            notificationHolder.content.setText((CharSequence)this.notifications.get(n).getNmMessage());
            // The time text is DateFormatter.format applied to the notification's nm date.
            notificationHolder.time.setText((CharSequence)this.dateFormatter.format(this.notifications.get(n).getNmDate()));
        } else if (viewHolder instanceof ProgressHolder) {
            // the loading footer has nothing to bind
        }
    }

    public class NotificationHolder
    extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView content;
        public TextView time;

        public NotificationHolder(View view) {
            super(view);
            this.image = (ImageView)view.findViewById(R.id.ivNotiImage);
            this.title = (TextView)view.findViewById(R.id.tvNotiTitle);
            this.content = (TextView)view.findViewById(R.id.tvNotiContent);
            this.time = (TextView)view.findViewById(R.id.tvNotiTime);
        }
    }

    public class ProgressHolder
    extends RecyclerView.ViewHolder {
        public ProgressHolder(View view) {
            super(view);
        }
    }

}
