/*
 * Wraps a JSON reply whose data array Gson turns into ExplorePostModel items, alongside a status
 * flag and a message.
 */
package com.belriza.metrol.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExplorePostResponseModel {

    @Expose
    @SerializedName("status")
    public Boolean status;
    @Expose
    @SerializedName("message")
    public String message;
    /**
     * This stays null when data is missing or null, while an empty JSON array gives an empty list.
     * Callers therefore need both checks before indexing.
     */
    @Expose
    @SerializedName("data")
    public List<ExplorePostModel> data = null;

    public List<ExplorePostModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(List<ExplorePostModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
