/*
 * Renders a chat conversation in a RecyclerView, choosing one of four row layouts per message.
 * getItemViewType compares the message's sender id with the id read from UserPrefs and checks
 * whether the message type is "chat", giving a sent or received text or image row.
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts the
 * holder by that same type and fills in text, a formatted time and images that Glide loads from
 * paths under the server URL. The type constants tie the three methods together, so a new row kind
 * needs a constant, a layout branch and a bind case.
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
import com.belriza.metrol.models.ChatModel;
import com.belriza.metrol.models.MediaModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.prefs.UserPrefs;
import app.network.DateFormatter;
import app.network.RetrofitProvider;

public class ChatMessageAdapter extends RecyclerView.Adapter {

    /**
     * View type codes: getItemViewType returns them, onCreateViewHolder maps each to a layout and
     * holder class, and onBindViewHolder casts by them, so all three must agree.
     */
    private static final int IVT_MESSAGE_SENT = 1;
    private static final int IVT_MESSAGE_RECEIVED = 2;
    private static final int IVT_IMAGE_SENT = 3;
    private static final int IVT_IMAGE_RECEIVED = 4;

    /**
     * The list passed to the constructor is held directly; the row count and row data are read
     * from it on every call.
     */
    public List<ChatModel> messages;
    public Context context;
    public UserPrefs session;
    /**
     * Turns each message's cm date into the text shown in the time field of all four row kinds.
     */
    public DateFormatter dateFormatter;

    public ChatMessageAdapter(Context context, List<ChatModel> messages) {
        dateFormatter = new DateFormatter();
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A fresh UserPrefs is built from the context on every call, so the id compared below is
        // read at each type lookup; it is also left in the session field.
        session = new UserPrefs(context);
        ChatModel message = messages.get(position);

        // Both getUId and getCmMessageType must be non-null, since equals is called on them.
        // Example: a sender id equal to the stored id with type "chat" gives 1, the same sender
        // with another type such as "image" gives 3, and another sender with "chat" gives 2.
        if (message.getUId().equals(session.getUId())) {
            if (message.getCmMessageType().equals("chat")) {
                // If the current user is the sender of the message
                return IVT_MESSAGE_SENT;
            } else {
                return IVT_IMAGE_SENT;
            }
        } else {
            if (message.getCmMessageType().equals("chat")) {
                // If some other user sent the message
                return IVT_MESSAGE_RECEIVED;
            } else {
                // A received message whose type is not exactly "chat" gets the image row, so any
                // other type value is shown as an image.
                return IVT_IMAGE_RECEIVED;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ChatModel model=new ChatModel();
        // Each branch inflates with the parent but without attaching, so RecyclerView adds the
        // view itself while the parent's layout params still apply.
        if (viewType == IVT_MESSAGE_SENT) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_message_sent, viewGroup, false);
            return new SentMessageHolder(view);
        } else if (viewType == IVT_MESSAGE_RECEIVED) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_message_received, viewGroup, false);
            return new ReceivedMessageHolder(view);
        } else if (viewType == IVT_IMAGE_SENT) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_image_sent, viewGroup, false);
            return new SentImageHolder(view);
        } else if (viewType == IVT_IMAGE_RECEIVED) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_image_received, viewGroup, false);
            return new ReceivedImageHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChatModel message = messages.get(position);
        // Switching on the holder's own view type keeps each cast in step with the layout that was
        // inflated for this holder.
        switch (viewHolder.getItemViewType()) {
            case IVT_MESSAGE_SENT:
                ((SentMessageHolder) viewHolder).messageText.setText(message.getCmMessage());
                ((SentMessageHolder) viewHolder).timeText.setText(dateFormatter.format(message.getCmDate()));
                // The avatar URL is the server URL plus "uploads/users/" plus the avatar file
                // name; the profileimage drawable shows until Glide finishes.
                Glide.with(context).load(RetrofitProvider.getServerUrl() + "uploads/users/" + message.getUAvatar()).placeholder(R.drawable.profileimage).into(((SentMessageHolder) viewHolder).avatar);
                break;
            case IVT_MESSAGE_RECEIVED:
                ((ReceivedMessageHolder) viewHolder).messageText.setText(message.getCmMessage());
                ((ReceivedMessageHolder) viewHolder).senderName.setText(message.getUUsername());
                ((ReceivedMessageHolder) viewHolder).timeText.setText(dateFormatter.format(message.getCmDate()));
                Glide.with(context).load(RetrofitProvider.getServerUrl() + "uploads/users/" + message.getUAvatar()).placeholder(R.drawable.profileimage).into(((ReceivedMessageHolder) viewHolder).avatar);
                break;
            case IVT_IMAGE_SENT:
                ((SentImageHolder) viewHolder).messageText.setText(message.getCmMessage());
                ((SentImageHolder) viewHolder).timeText.setText(dateFormatter.format(message.getCmDate()));
                // A message with null media keeps just its text and time; otherwise each media URL
                // is loaded under "uploads/chat/" as a bitmap into the row's image view, with
                // imagedefault as placeholder.
                if (message.getMedia() != null) {
                    for (MediaModel model : message.getMedia()) {
                        Glide.with(context).asBitmap().load(RetrofitProvider.getServerUrl() + "uploads/chat/" + model.getMMediaUrl().toString()).placeholder(R.drawable.imagedefault).into(((SentImageHolder) viewHolder).image);
                    }
                }
                break;
            case IVT_IMAGE_RECEIVED:
                ((ReceivedImageHolder) viewHolder).messageText.setText(message.getCmMessage());
                ((ReceivedImageHolder) viewHolder).timeText.setText(dateFormatter.format(message.getCmDate()));
                if (message.getMedia() != null) {
                    for (MediaModel model : message.getMedia()) {
                        Glide.with(context).asBitmap().load(RetrofitProvider.getServerUrl() + "uploads/chat/" + model.getMMediaUrl().toString()).placeholder(R.drawable.imagedefault).into(((ReceivedImageHolder) viewHolder).image);
                    }
                }
                break;
        }
    }


    /**
     * Holds the views of a text message from another user; the avatar is looked up by the
     * ivLeftUserImage id in item_message_received.
     */
    public class ReceivedMessageHolder extends RecyclerView.ViewHolder {
        public TextView messageText, timeText, senderName;
        public CircleImageView avatar;

        public ReceivedMessageHolder(View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.tvMessage);
            timeText = itemView.findViewById(R.id.tvMessageTime);
            senderName = itemView.findViewById(R.id.tvsenderName);
            avatar = itemView.findViewById(R.id.ivLeftUserImage);
        }
    }

    /**
     * Looks up its avatar by the same ivLeftUserImage id as the received holder, so
     * item_message_sent must define that id.
     */
    public class SentMessageHolder extends RecyclerView.ViewHolder {
        public TextView messageText, timeText;
        public CircleImageView avatar;

        public SentMessageHolder(View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.tvMessage);
            timeText = itemView.findViewById(R.id.tvMessageTime);
            avatar = itemView.findViewById(R.id.ivLeftUserImage);
        }
    }

    public class ReceivedImageHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView messageText, timeText;

        public ReceivedImageHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.ivMultiImageView);
            messageText = itemView.findViewById(R.id.tvMessage);
            timeText = itemView.findViewById(R.id.tvMessageTime);
        }
    }

    public class SentImageHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView messageText, timeText;

        public SentImageHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.ivMultiImageView);
            messageText = itemView.findViewById(R.id.tvMessage);
            timeText = itemView.findViewById(R.id.tvMessageTime);
        }
    }

}
