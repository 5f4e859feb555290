/*
 * Wraps a JSON reply whose status and message sit beside a single ProductModel object under data,
 * not a list.
 */
package com.belriza.metrol.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CopyResponseModel {

    @Expose
    @SerializedName("status")
    public Boolean status;
    @Expose
    @SerializedName("message")
    public String message;
    /**
     * This stays null when the reply has no data key or sends null, so check it before reading
     * product fields.
     */
    @Expose
    @SerializedName("data")
    public ProductModel data;

    public ProductModel getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(ProductModel data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
