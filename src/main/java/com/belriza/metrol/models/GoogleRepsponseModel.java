package com.belriza.metrol.models;

import f.g.c.y.a_2;
import f.g.c.y.c_2;

/**
 * Envelope of the Google sign-in response, holding a single user rather than a list.
 */
public class GoogleRepsponseModel {
    /**
     * Null when the response has no data key, which can happen even when status is false.
     */
    @a_2
    @c_2("data")
    public GoogleModel data;

    @a_2
    @c_2("message")
    public String message;

    /**
     * A Boolean wrapper: a missing key leaves null, and unboxing it throws.
     */
    @a_2
    @c_2("status")
    public Boolean status;

    public GoogleModel getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(GoogleModel data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
