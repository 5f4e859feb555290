package com.belriza.metrol.models;

import f.g.c.y.a_2;
import f.g.c.y.c_2;

/**
 * City location record. Latitude and longitude are kept as Strings, so converting them to numbers
 * needs parsing and a null check.
 */
public class CityModel {

    @a_2
    @c_2("lm_id")
    public String lmId;
    @a_2
    @c_2("lm_lang")
    public String lmLang;
    @a_2
    @c_2("lm_lat")
    public String lmLat;
    @a_2
    @c_2("lm_city")
    public String lmCity;
    @a_2
    @c_2("lm_status")
    public String lmStatus;

    public String getLmCity() {
        return lmCity;
    }

    public String getLmId() {
        return lmId;
    }

    /**
     * Returns the raw text. Parsing may fail on null or malformed values, and the failure has to
     * be handled by the caller.
     */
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
