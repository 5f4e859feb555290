package com.belriza.metrol.models;

import f.g.c.y.a_2;
import f.g.c.y.c_2;

/**
 * Entry that combines the cep_ fields with location fields (lm_). Coordinates and ids are all kept
 * as Strings, so numeric use needs parsing and handling of a failed parse.
 */
public class CepModel {

    @a_2
    @c_2("cep_id")
    public String cepId;
    @a_2
    @c_2("cep_city")
    public String cepCity;
    @a_2
    @c_2("cep_locality")
    public String cepLocality;
    @a_2
    @c_2("cep_name")
    public String cepName;
    @a_2
    @c_2("cep_cat_id")
    public String cepCatId;
    @a_2
    @c_2("cep_status")
    public String cepStatus;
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
    /**
     * Primitive boolean, false unless set. setChecked changes it in memory only.
     */
    @a_2
    @c_2("checked")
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

    /**
     * Returns the raw String. Parsing it with Double.parseDouble throws NumberFormatException on
     * null or non-numeric text.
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
