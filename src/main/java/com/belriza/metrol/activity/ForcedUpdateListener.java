/*
 * Update dialog actions when the server requires an update: update opens the store page and
 * finishes MainActivity, while later does nothing, so categories are not loaded.
 */
package com.belriza.metrol.activity;

import app.network.UpdateDialog;

public class ForcedUpdateListener implements UpdateDialog.UpdateListener {

    public final SliderResponseCallback callback;

    public ForcedUpdateListener(SliderResponseCallback callback) {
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
