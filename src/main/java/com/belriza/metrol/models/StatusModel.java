package com.belriza.metrol.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain status reply of the API: a success flag and a message.
 */
public class StatusModel {

    /**
     * Both fields stay null when the reply leaves them out, since they are boxed types.
     */
    @Expose
    @SerializedName("status")
    public Boolean status;
    @Expose
    @SerializedName("message")
    public String message;

    /**
     * Returns a boxed Boolean; callers unbox it, so a reply without "status" throws.
     */
    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

}
