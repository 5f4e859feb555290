package com.belriza.metrol.models;

import f.g.c.y.a_2;
import f.g.c.y.c_2;

import java.util.List;

/**
 * List wrapper for chat messages. data may be null, and status is a boxed Boolean that may also be
 * null.
 */
public class ChatResponseModel {

    @a_2
    @c_2("message")
    public String message;
    @a_2
    @c_2("status")
    public Boolean status;
    @a_2
    @c_2("data")
    public List<ChatModel> data = null;

    public List<ChatModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(List<ChatModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
