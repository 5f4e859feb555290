package com.belriza.metrol.models;

import f.g.c.y.a_2;
import f.g.c.y.c_2;

import java.util.List;

/**
 * Envelope holding a list of explore posts. Each post is Parcelable, so the list can be handed to
 * another screen.
 */
public class ExplorePostResponseModel {

    @a_2
    @c_2("status")
    public Boolean status;
    @a_2
    @c_2("message")
    public String message;
    /**
     * data is null by default and stays null when the key is absent. Iterating it without a check
     * will throw.
     */
    @a_2
    @c_2("data")
    public List<ExplorePostModel> data = null;

    public List<ExplorePostModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(List<ExplorePostModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
