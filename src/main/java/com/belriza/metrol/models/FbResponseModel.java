package com.belriza.metrol.models;

import f.g.c.y.a_2;
import f.g.c.y.c_2;

/**
 * Envelope holding a single FbModel. data may be null when status is false or absent.
 */
public class FbResponseModel {

    /**
     * This is a boxed Boolean and stays null when missing. Unboxing it directly would throw.
     */
    @a_2
    @c_2("status")
    public Boolean status;
    @a_2
    @c_2("message")
    public String message;
    @a_2
    @c_2("data")
    public FbModel data;

    public FbModel getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(FbModel data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
