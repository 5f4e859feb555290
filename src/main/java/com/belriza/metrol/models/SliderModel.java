/*
 * Plain holder for one slider entry's media fields, created empty or through the seven-argument
 * constructor. It has no Gson annotations or Parcelable support. All values except id are Strings,
 * so order is stored as text and any numeric use needs parsing by the caller.
 */
package com.belriza.metrol.models;

public class SliderModel {
    public String mediaId;
    public String relatedId;
    public String relatedType;
    public String mediaUrl;
    public String mediaName;
    public String status;
    public String order;
    /**
     * A separate int that the seven-argument constructor never sets, so it stays 0 until setId is
     * called.
     */
    public int id;

    public SliderModel() {
    }

    public SliderModel(String mediaId, String relatedId, String relatedType, String mediaUrl, String mediaName, String status, String order) {
        this.mediaId = mediaId;
        this.relatedId = relatedId;
        this.relatedType = relatedType;
        this.mediaUrl = mediaUrl;
        this.mediaName = mediaName;
        this.status = status;
        this.order = order;
    }

    public String getMediaId() {
        return mediaId;
    }

    /**
     * Each String setter stores the value and returns that same argument, so setMediaId("a")
     * yields "a". Callers can reuse the value but cannot chain calls on the object.
     */
    public String setMediaId(String mediaId) {
        this.mediaId = mediaId;
        return mediaId;
    }

    public String getRelatedId() {
        return relatedId;
    }

    public String setRelatedId(String relatedId) {
        this.relatedId = relatedId;
        return relatedId;
    }

    public String getRelatedType() {
        return relatedType;
    }

    public String setRelatedType(String relatedType) {
        this.relatedType = relatedType;
        return relatedType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
        return mediaUrl;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String setMediaName(String mediaName) {
        this.mediaName = mediaName;
        return mediaName;
    }

    public String getStatus() {
        return status;
    }

    public String setStatus(String status) {
        this.status = status;
        return status;
    }

    public String getOrder() {
        return order;
    }

    public String setOrder(String order) {
        this.order = order;
        return order;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Lists the seven String fields, each in single quotes, and leaves id out. A null field
        // prints as 'null' inside the quotes.
        return "SliderModel{" +
                "mediaId='" + mediaId + '\'' +
                ", relatedId='" + relatedId + '\'' +
                ", relatedType='" + relatedType + '\'' +
                ", mediaUrl='" + mediaUrl + '\'' +
                ", mediaName='" + mediaName + '\'' +
                ", status='" + status + '\'' +
                ", order='" + order + '\'' +
                '}';
    }
}
