package com.belriza.metrol.models;

import f.g.c.y.a_2;
import f.g.c.y.c_2;

import java.util.List;

/**
 * Envelope holding the list of comments. A caller should check status before reading data.
 */
public class CommentsResponseModel {

    /**
     * Because this is a boxed Boolean, it stays null when the field is absent. Unboxing it in an
     * if statement would then throw.
     */
    @a_2
    @c_2("status")
    public Boolean status;
    @a_2
    @c_2("message")
    public String message;
    /**
     * data stays null unless it is set, so callers must handle null as well as an empty list.
     */
    @a_2
    @c_2("data")
    public List<CommentsModel> data = null;

    public List<CommentsModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(List<CommentsModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
