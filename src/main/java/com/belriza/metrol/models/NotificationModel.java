/*
 * Holds one notification as Gson maps it from JSON: id, title, message, image, type and date, each
 * bound to an nm_ key and stored as a String.
 */
package com.belriza.metrol.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationModel {

    @Expose
    @SerializedName("nm_id")
    public String nmId;
    @Expose
    @SerializedName("nm_title")
    public String nmTitle;
    @Expose
    @SerializedName("nm_message")
    public String nmMessage;
    @Expose
    @SerializedName("nm_image")
    public String nmImage;
    /**
     * The type and date arrive as plain text; any meaning or date format is applied by the code
     * that reads them.
     */
    @Expose
    @SerializedName("nm_type")
    public String nmType;
    @Expose
    @SerializedName("nm_date")
    public String nmDate;

    /**
     * The accessors only pass the public fields through, so a key absent from the JSON reads back
     * as null.
     */
    public String getNmId() {
        return nmId;
    }

    public void setNmId(String nmId) {
        this.nmId = nmId;
    }

    public String getNmTitle() {
        return nmTitle;
    }

    public void setNmTitle(String nmTitle) {
        this.nmTitle = nmTitle;
    }

    public String getNmMessage() {
        return nmMessage;
    }

    public void setNmMessage(String nmMessage) {
        this.nmMessage = nmMessage;
    }

    public String getNmImage() {
        return nmImage;
    }

    public void setNmImage(String nmImage) {
        this.nmImage = nmImage;
    }

    public String getNmType() {
        return nmType;
    }

    public void setNmType(String nmType) {
        this.nmType = nmType;
    }

    public String getNmDate() {
        return nmDate;
    }

    public void setNmDate(String nmDate) {
        this.nmDate = nmDate;
    }

}
