/*
 * Listener given to MaintenanceDialog when the server reports maintenance mode; it adds no methods
 * and only keeps the callback.
 */
package com.belriza.metrol.activity;

import app.network.MaintenanceDialog;

public class MaintenanceListener implements MaintenanceDialog.MaintenanceListener {

    public final SliderResponseCallback callback;

    public MaintenanceListener(SliderResponseCallback callback) {
        this.callback = callback;
    }

}
