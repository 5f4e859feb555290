/*
 * Click handler for one chat row that passes its stored position to the adapter's
 * OnChatItemClickListener.
 */
package app.adapter;

import android.view.View;

public class ChatItemClickListener implements View.OnClickListener{

    public final ChatAdapter adapter;
    public final int position;

    public ChatItemClickListener(ChatAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Read from the adapter when clicked, so a listener replaced after binding is the one
        // called.
        ChatAdapter.OnChatItemClickListener listener = adapter.listener;
        listener.onItemClick(position);
    }
}
