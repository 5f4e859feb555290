/*
 * Wraps a Gson-parsed reply that carries a single GoogleModel under "data", plus "message" and
 * "status".
 */
package com.belriza.metrol.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoogleRepsponseModel {
    @Expose
    @SerializedName("data")
    public GoogleModel data;

    @Expose
    @SerializedName("message")
    public String message;

    /**
     * A boxed Boolean, null when the key is absent; unboxing that null in a condition throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("status")
    public Boolean status;

    public GoogleModel getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(GoogleModel data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
