package com.belriza.metrol.activity;

import app.network.UpdateDialog;

/**
 * Listener for the update dialog built with true: update opens the store, later does nothing.
 */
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

    }
}
