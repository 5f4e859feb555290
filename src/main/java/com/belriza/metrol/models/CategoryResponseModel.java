package com.belriza.metrol.models;

import f.g.c.y.a_2;
import f.g.c.y.c_2;

import java.util.List;

/**
 * List wrapper for category responses. data starts null and remains null when the key is missing,
 * so check it before iterating.
 */
public class CategoryResponseModel {

    @a_2
    @c_2("message")
    public String message;
    @a_2
    @c_2("status")
    public Boolean status;
    @a_2
    @c_2("data")
    public List<CategoryModel> data = null;

    public List<CategoryModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(List<CategoryModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
