/*
 * Wraps a JSON reply whose "data" array becomes a list of CategoryModel entries, alongside a
 * message and a Boolean status, each filled from its SerializedName key.
 */
package com.belriza.metrol.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponseModel {

    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("status")
    public Boolean status;
    /**
     * Starts null and stays null when the reply has no "data" key, so callers must check it before
     * iterating.
     */
    @Expose
    @SerializedName("data")
    public List<CategoryModel> data = null;

    public List<CategoryModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(List<CategoryModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
