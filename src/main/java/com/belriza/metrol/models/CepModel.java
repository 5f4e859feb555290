/*
 * Holds one record parsed from JSON that combines the cep_* fields with the same lm_* keys that
 * CityModel uses, plus a checked flag. Every value except checked is kept as a string, exactly as
 * received. It implements Serializable, so it can be written with Java object serialization. No
 * serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
 * removing fields changes it.
 */
package com.belriza.metrol.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CepModel implements Serializable {

    @Expose
    @SerializedName("cep_id")
    public String cepId;
    @Expose
    @SerializedName("cep_city")
    public String cepCity;
    @Expose
    @SerializedName("cep_locality")
    public String cepLocality;
    @Expose
    @SerializedName("cep_name")
    public String cepName;
    @Expose
    @SerializedName("cep_cat_id")
    public String cepCatId;
    @Expose
    @SerializedName("cep_status")
    public String cepStatus;
    /**
     * The lm_* fields use the same JSON keys as CityModel, so each record carries its own location
     * values alongside its cep data.
     */
    @Expose
    @SerializedName("lm_id")
    public String lmId;
    @Expose
    @SerializedName("lm_lang")
    public String lmLang;
    /**
     * lm_lat and lm_lang are strings, so any numeric use has to parse them first and handle null
     * or malformed values.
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
    /**
     * A primitive boolean read from the "checked" key; it defaults to false when the key is absent
     * and can be changed later through setChecked.
     */
    @Expose
    @SerializedName("checked")
    public boolean checked;

    public String getCepCatId() {
        return cepCatId;
    }

    public String getCepCity() {
        return cepCity;
    }

    public String getCepId() {
        return cepId;
    }

    public String getCepLocality() {
        return cepLocality;
    }

    public String getCepName() {
        return cepName;
    }

    public String getCepStatus() {
        return cepStatus;
    }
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
    public boolean isChecked() { return checked; }

    public void setCepCatId(String cepCatId) {
        this.cepCatId = cepCatId;
    }

    public void setCepCity(String cepCity) {
        this.cepCity = cepCity;
    }

    public void setCepId(String cepId) {
        this.cepId = cepId;
    }

    public void setCepLocality(String cepLocality) {
        this.cepLocality = cepLocality;
    }

    public void setCepName(String cepName) {
        this.cepName = cepName;
    }

    public void setCepStatus(String cepStatus) {
        this.cepStatus = cepStatus;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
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
