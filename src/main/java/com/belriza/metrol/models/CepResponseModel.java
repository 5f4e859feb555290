/*
 * Wraps a JSON reply whose "data" array becomes a list of CepModel entries, together with a
 * message and a Boolean status.
 */
package com.belriza.metrol.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CepResponseModel {

    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("status")
    public Boolean status;
    /**
     * Null unless the reply includes "data"; an empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("data")
    public List<CepModel> data = null;

    public List<CepModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(List<CepModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
