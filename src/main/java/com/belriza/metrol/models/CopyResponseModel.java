package com.belriza.metrol.models;

import f.g.c.y.a_2;
import f.g.c.y.c_2;

/**
 * Envelope holding a single ProductModel. data may be null when status is false or absent.
 */
public class CopyResponseModel {

    /**
     * This is a boxed Boolean and is null when missing. Compare it with Boolean.TRUE instead of
     * unboxing it.
     */
    @a_2
    @c_2("status")
    public Boolean status;
    @a_2
    @c_2("message")
    public String message;
    @a_2
    @c_2("data")
    public ProductModel data;

    public ProductModel getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(ProductModel data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
