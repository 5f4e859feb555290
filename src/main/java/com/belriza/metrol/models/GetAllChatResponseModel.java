/*
 * Wraps a Gson-parsed reply with a list of GetAllChatModel records under "data", plus "message"
 * and "status", using plain accessors.
 */
package com.belriza.metrol.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllChatResponseModel {
    /**
     * Null when the reply has no data key or sends null, so check getData before iterating.
     */
    @Expose
    @SerializedName("data")
    public List<GetAllChatModel> data = null;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("status")
    public Boolean status;

    public List<GetAllChatModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(List<GetAllChatModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
