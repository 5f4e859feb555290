package com.belriza.metrol.models;

import f.g.c.y.a_2;
import f.g.c.y.c_2;

import java.util.List;

/**
 * List wrapper for cities. data is null when the key is absent, which differs from an empty list;
 * check before iterating.
 */
public class CityResponseModel {

    @a_2
    @c_2("message")
    public String message;
    @a_2
    @c_2("status")
    public Boolean status;
    @a_2
    @c_2("data")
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
