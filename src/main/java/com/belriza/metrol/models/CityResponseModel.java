/*
 * Wraps a JSON reply whose "data" array becomes a list of CityModel entries, plus a message and a
 * Boolean status.
 */
package com.belriza.metrol.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityResponseModel {

    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("status")
    public Boolean status;
    /**
     * Stays null when the reply lacks "data"; status is a boxed Boolean, so it is likewise null
     * when "status" is absent.
     */
    @Expose
    @SerializedName("data")
    public List<CityModel> data = null;

    public List<CityModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(List<CityModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
