package com.belriza.metrol.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to registration and profile or password updates: a success flag and a message.
 */
public class RegistrationModel {

    @Expose
    @SerializedName("status")
    public Boolean status;
    @Expose
    @SerializedName("message")
    public String message;

    public RegistrationModel() {
    }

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
