/*
 * Holds one parsed response built by Gson from the JSON keys named in @SerializedName: a success
 * flag, an app version, update and maintenance-mode values, a message and a list of MediaModel
 * entries. Each value can be read directly or through plain getters and setters.
 */
package com.belriza.metrol.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SliderModelResponseModel {

    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("app_version")
    @Expose
    public String appVersion;
    /**
     * Update and maintenance values stay strings exactly as received, so any flag meaning has to
     * be parsed by the caller.
     */
    @SerializedName("app_update")
    @Expose
    public String appUpdate;
    @SerializedName("maintenance_mode")
    @Expose
    public String appMaintenanceMode;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Stays null when the response omits the data key or sends null, so callers must check it
     * before iterating.
     */
    @SerializedName("data")
    @Expose
    public List<MediaModel> data = null;

    public String getAppMaintenanceMode() {
        return appMaintenanceMode;
    }

    public void setAppMaintenanceMode(String appMaintenanceMode) {
        this.appMaintenanceMode = appMaintenanceMode;
    }

    public String getAppUpdate() {
        return appUpdate;
    }

    public void setAppUpdate(String appUpdate) {
        this.appUpdate = appUpdate;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<MediaModel> getData() {
        return data;
    }

    public void setData(List<MediaModel> data) {
        this.data = data;
    }
}
