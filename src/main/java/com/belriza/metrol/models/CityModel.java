/*
 * Holds one lm_* location record parsed from JSON, made up of an id, lang and lat values, a city
 * name and a status, all kept as strings with plain getters and setters.
 */
package com.belriza.metrol.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Implements neither Serializable nor Parcelable, unlike CepModel, which carries the same lm_*
 * keys.
 */
public class CityModel {

    @Expose
    @SerializedName("lm_id")
    public String lmId;
    @Expose
    @SerializedName("lm_lang")
    public String lmLang;
    /**
     * lm_lat and lm_lang arrive as strings, so numeric use needs parsing and a null check.
     */
    @Expose
    @SerializedName("lm_lat")
    public String lmLat;
    @Expose
    @SerializedName("lm_city")
    public String lmCity;
    @Expose
    @SerializedName("lm_status")
    public String lmStatus;

    public String getLmCity() {
        return lmCity;
    }

    public String getLmId() {
        return lmId;
    }

    public String getLmLang() {
        return lmLang;
    }

    public String getLmLat() {
        return lmLat;
    }

    public String getLmStatus() {
        return lmStatus;
    }

    public void setLmCity(String lmCity) {
        this.lmCity = lmCity;
    }

    public void setLmId(String lmId) {
        this.lmId = lmId;
    }

    public void setLmLang(String lmLang) {
        this.lmLang = lmLang;
    }

    public void setLmLat(String lmLat) {
        this.lmLat = lmLat;
    }

    public void setLmStatus(String lmStatus) {
        this.lmStatus = lmStatus;
    }

}
