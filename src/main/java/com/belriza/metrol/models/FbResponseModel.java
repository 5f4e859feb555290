/*
 * Wraps a JSON reply whose data holds a single FbModel object, together with a status flag and a
 * message.
 */
package com.belriza.metrol.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FbResponseModel {

    @Expose
    @SerializedName("status")
    public Boolean status;
    @Expose
    @SerializedName("message")
    public String message;
    /**
     * This is null when the reply has no data key or sends null, so check it before reading the
     * user fields.
     */
    @Expose
    @SerializedName("data")
    public FbModel data;

    public FbModel getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(FbModel data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
