package com.belriza.metrol.models;

import f.g.c.y.a_2;
import f.g.c.y.c_2;

import java.util.List;

/**
 * Envelope of the chat list response: the server's status flag, a message and the rows.
 */
public class GetAllChatResponseModel {
    @a_2
    @c_2("data")
    public List<GetAllChatModel> data = null;
    @a_2
    @c_2("message")
    public String message;
    @a_2
    @c_2("status")
    public Boolean status;

    public List<GetAllChatModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(List<GetAllChatModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
