package com.belriza.metrol.models;

import f.g.c.y.a_2;
import f.g.c.y.c_2;

import java.util.List;

/**
 * List wrapper for CepModel results. data may be null when the key is absent; an empty list and a
 * missing key are different cases.
 */
public class CepResponseModel {

    @a_2
    @c_2("message")
    public String message;
    @a_2
    @c_2("status")
    public Boolean status;
    @a_2
    @c_2("data")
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
