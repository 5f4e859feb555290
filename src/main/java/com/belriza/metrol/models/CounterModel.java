package com.belriza.metrol.models;

/**
 * One row of the Room table Counter: a view of an ad (postId) recorded on a date
 * ("yyyy-MM-dd"). CounterDaoImpl maps the columns id, post_id and date.
 */
public class CounterModel {
    /**
     * Auto-generated key; 0 lets SQLite pick it on insert.
     */
    public int id;
    public String postId;
    public String date;

    public CounterModel() {
    }

    /**
     * Leaves id at 0, so inserting this row gets a new generated key.
     */
    public CounterModel(String postId, String date) {
        this.postId = postId;
        this.date = date;
    }
}
