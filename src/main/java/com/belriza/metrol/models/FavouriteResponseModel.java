/*
 * Wraps a JSON reply whose data array Gson decodes into FavouriteModel items, next to a status
 * flag and a message.
 */
package com.belriza.metrol.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavouriteResponseModel {

    /**
     * This is a boxed Boolean, so a missing status key leaves it null. Test it with
     * Boolean.TRUE.equals(status) rather than unboxing it.
     */
    @Expose
    @SerializedName("status")
    public Boolean status;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("data")
    public List<FavouriteModel> data = null;

    public List<FavouriteModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(List<FavouriteModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
