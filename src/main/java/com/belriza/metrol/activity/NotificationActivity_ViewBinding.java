/*
 * Binds the notification list and the not-found layout by id for NotificationActivity; each lookup
 * throws if its id is missing, and unbind leaves both fields set.
 */
package com.belriza.metrol.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belriza.metrol.R;

import butterknife.internal.Utils;

public class NotificationActivity_ViewBinding implements Unbinder {

    public NotificationActivity_ViewBinding(final NotificationActivity target, View view) {

        target.rvNotification = Utils.findRequiredViewAsType(view, R.id.rvNotification, "field 'rvNotification'", RecyclerView.class);

        target.rlNotFound = Utils.findRequiredViewAsType(view, R.id.rlNotFound, "field 'rlNotFound'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
