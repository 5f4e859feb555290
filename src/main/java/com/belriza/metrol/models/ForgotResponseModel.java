/*
 * Maps a JSON reply holding a status, a message, an otp string and a nested user record into one
 * object. Gson fills each field from its named key and parses data into a ForgotModel.
 */
package com.belriza.metrol.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotResponseModel {
    /**
     * Declared as a boxed Boolean, so it is null when the reply omits the key, and unboxing it
     * directly in a condition would then throw a NullPointerException.
     */
    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public ForgotModel data;
    @SerializedName("otp")
    @Expose
    public String otp;

    public ForgotModel getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getOtp() {
        return otp;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(ForgotModel data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }



}
