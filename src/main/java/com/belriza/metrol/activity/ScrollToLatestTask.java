/*
 * Scrolls the chat list to its last item; it is posted to the RecyclerView so it runs after
 * notifyDataSetChanged.
 */
package com.belriza.metrol.activity;

public class ScrollToLatestTask implements Runnable {
    public final ChatMessagesCallback callback;

    public ScrollToLatestTask(ChatMessagesCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.recyclerView.scrollToPosition(callback.activity.chatAdapter.getItemCount() - 1);
    }
}
