/*
 * Wraps a JSON reply whose "data" array becomes a list of ChatModel messages, with a message and a
 * Boolean status mapped by SerializedName.
 */
package com.belriza.metrol.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatResponseModel {

    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("status")
    public Boolean status;
    /**
     * Null when the reply has no "data" key, so callers must check it before reading entries.
     */
    @Expose
    @SerializedName("data")
    public List<ChatModel> data = null;

    public List<ChatModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(List<ChatModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
