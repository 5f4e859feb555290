/*
 * RecyclerView adapter for the chat list. Each GetAllChatModel becomes a row with a username, a
 * title, the last message and an avatar that Glide loads from the server's uploads/users/ folder.
 * Each bind attaches a new ChatItemClickListener that carries the row position and forwards clicks
 * to the OnChatItemClickListener given to the constructor.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belriza.metrol.R;
import com.belriza.metrol.models.GetAllChatModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import app.network.RetrofitProvider;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {

    public Context context;
    public List<GetAllChatModel> chats;

    /**
     * Read by ChatItemClickListener at click time.
     */
    public OnChatItemClickListener listener;

    public ChatAdapter(Context context,List<GetAllChatModel> chats,OnChatItemClickListener listener){

        this.context = context;
        this.chats = chats;
        this.listener = listener;

    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the XML root's layout params are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.chatlist_item_layout,null);
        return new ChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        GetAllChatModel model = chats.get(position);
        holder.usernameView.setText(model.getUUsername());
        // When the assignment request is set and the type is "others", a request of "true" shows
        // the topic name and any other value shows the title. All other rows show the title.
        // Example: request "true" with type "others" gives the topic name; a null request gives
        // the title without reading the type.
        if(model.getAmAssignmentRequest() != null && model.getAmType().equals("others")) {
            if (model.getAmAssignmentRequest().equals("true")){
                holder.titleView.setText(model.getAmTopicName());
            }else{
                holder.titleView.setText(model.getAmTitle());
            }
        }else{
            holder.titleView.setText(model.getAmTitle());
        }
        holder.lastMessageView.setText(model.getCmMessage());
        // For an avatar name of a.png the request goes to the server URL followed by
        // uploads/users/a.png. profileimage shows while the image loads.
        Glide.with(context).load(RetrofitProvider.getServerUrl() + "uploads/users/" + model.getUAvatar()).apply(new RequestOptions().placeholder(R.drawable.profileimage)).into(holder.avatarView);
        // A fresh listener on each bind, so the position it carries is the one from the latest
        // bind of this holder.
        holder.rowView.setOnClickListener(new ChatItemClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    public class ChatViewHolder extends RecyclerView.ViewHolder{

        public CircleImageView avatarView;
        public TextView usernameView,titleView,lastMessageView;
        public ProgressBar progressBar;
        public View rowView;

        public ChatViewHolder(View rowView) {
            super(rowView);

            this.rowView = rowView;
            avatarView = rowView.findViewById(R.id.ivImage);
            usernameView = rowView.findViewById(R.id.tvUsername);
            titleView = rowView.findViewById(R.id.tvPostTitle);
            lastMessageView = rowView.findViewById(R.id.tvLastMessage);
            progressBar = rowView.findViewById(R.id.progressbar);

            // Hidden once when the holder is built; nothing in this adapter shows it again.
            progressBar.setVisibility(View.GONE);
        }
    }

    public interface OnChatItemClickListener{
        /**
         * Receives the position the clicked row had when it was bound.
         */
        public void onItemClick(int position);
    }
}
