/*
 * Update dialog actions when an update is offered but not required: update opens the store page,
 * and later goes on to loadCategories as if the app were current.
 */
package com.belriza.metrol.activity;

import app.network.UpdateDialog;

public class OptionalUpdateListener implements UpdateDialog.UpdateListener {

    public final SliderResponseCallback callback;

    public OptionalUpdateListener(SliderResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onUpdate() {
        callback.activity.openPlayStore();
    }

    @Override
    public void onLater() {
        callback.activity.loadCategories();
    }
}
