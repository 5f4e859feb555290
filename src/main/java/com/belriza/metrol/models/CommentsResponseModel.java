/*
 * Wraps a JSON reply made of status, message and a data array, which Gson turns into a list of
 * CommentsModel items.
 */
package com.belriza.metrol.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentsResponseModel {

    /**
     * This is a boxed Boolean, so it stays null when the key is missing, and unboxing it in an if
     * test would throw a NullPointerException.
     */
    @Expose
    @SerializedName("status")
    public Boolean status;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("data")
    public List<CommentsModel> data = null;

    public List<CommentsModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(List<CommentsModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
