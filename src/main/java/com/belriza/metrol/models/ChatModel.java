/*
 * Represents one chat message record, holding the cm_* message fields and the u_* fields of a user
 * side by side, as Gson fills them from JSON. It implements Parcelable so it can move between
 * Android components. writeToParcel writes twenty-one strings and then the media list, and the
 * Parcel constructor reads them back in the same order. The media list is parceled through
 * MediaModel's own CREATOR, so MediaModel must remain Parcelable. Every field except media is a
 * string kept as received.
 */
package com.belriza.metrol.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatModel implements Parcelable {

    /**
     * Android looks up this static CREATOR by name to rebuild a ChatModel; createFromParcel passes
     * the parcel to the Parcel constructor, and newArray returns an array whose slots are all
     * null.
     */
    public static final Parcelable.Creator<ChatModel> CREATOR = new Parcelable.Creator<ChatModel>() {
        @Override
        public ChatModel createFromParcel(Parcel source) {
            return new ChatModel(source);
        }

        @Override
        public ChatModel[] newArray(int size) {
            return new ChatModel[size];
        }
    };
    @Expose
    @SerializedName("cm_id")
    public String cmId;
    /**
     * Sender and receiver ids are strings, so comparing them with another id needs equals rather
     * than ==.
     */
    @Expose
    @SerializedName("cm_sender_id")
    public String cmSenderId;
    @Expose
    @SerializedName("cm_receiver_id")
    public String cmReceiverId;
    @Expose
    @SerializedName("cm_message")
    public String cmMessage;
    @Expose
    @SerializedName("cm_message_type")
    public String cmMessageType;
    /**
     * cm_date is kept as a raw string, and nothing here parses or checks its format.
     */
    @Expose
    @SerializedName("cm_date")
    public String cmDate;
    @Expose
    @SerializedName("cm_status")
    public String cmStatus;
    @Expose
    @SerializedName("cm_related_id")
    public String cmRelatedId;
    @Expose
    @SerializedName("cm_type")
    public String cmType;
    /**
     * cm_read is a string, not a boolean, so any comparison has to use the exact text found in the
     * JSON.
     */
    @Expose
    @SerializedName("cm_read")
    public String cmRead;
    /**
     * The u_* fields sit flat on the same object as the message fields rather than nested, so one
     * ChatModel carries both a message and one user's profile values.
     */
    @Expose
    @SerializedName("u_id")
    public String uId;
    @Expose
    @SerializedName("u_username")
    public String uUsername;
    @Expose
    @SerializedName("u_email")
    public String uEmail;
    @Expose
    @SerializedName("u_phone")
    public String uPhone;
    @Expose
    @SerializedName("u_gender")
    public String uGender;
    @Expose
    @SerializedName("u_password")
    public String uPassword;
    @Expose
    @SerializedName("u_avatar")
    public String uAvatar;
    @Expose
    @SerializedName("u_age")
    public String uAge;
    @Expose
    @SerializedName("u_city")
    public String uCity;
    @Expose
    @SerializedName("u_status")
    public String uStatus;
    @Expose
    @SerializedName("u_created_date")
    public String uCreatedDate;
    /**
     * Starts null and stays null when the JSON has no "media" key; an empty JSON array gives an
     * empty list.
     */
    @Expose
    @SerializedName("media")
    public List<MediaModel> media = null;

    /**
     * Leaves every field at its default, so Gson can create the object before it fills the fields.
     */
    public ChatModel() { }

    /**
     * Reads values strictly in write order; a read added, dropped or moved here without the same
     * change in writeToParcel misaligns every later field.
     */
    public ChatModel(Parcel in) {
        this.cmId = in.readString();
        this.cmSenderId = in.readString();
        this.cmReceiverId = in.readString();
        this.cmMessage = in.readString();
        this.cmMessageType = in.readString();
        this.cmDate = in.readString();
        this.cmStatus = in.readString();
        this.cmRelatedId = in.readString();
        this.cmType = in.readString();
        this.cmRead = in.readString();
        this.uId = in.readString();
        this.uUsername = in.readString();
        this.uEmail = in.readString();
        this.uPhone = in.readString();
        this.uGender = in.readString();
        this.uPassword = in.readString();
        this.uAvatar = in.readString();
        this.uAge = in.readString();
        this.uCity = in.readString();
        this.uStatus = in.readString();
        this.uCreatedDate = in.readString();
        // createTypedArrayList returns null when the stored length is -1, which is what
        // writeTypedList writes for a null list, so a null media list stays null after the round
        // trip.
        this.media = in.createTypedArrayList(MediaModel.CREATOR);
    }

    public String getCmDate() {
        return cmDate;
    }

    public String getCmId() {
        return cmId;
    }

    public String getCmMessage() {
        return cmMessage;
    }

    public String getCmMessageType() {
        return cmMessageType;
    }

    public String getCmRead() {
        return cmRead;
    }

    public String getCmReceiverId() {
        return cmReceiverId;
    }

    public String getCmRelatedId() {
        return cmRelatedId;
    }

    public String getCmSenderId() {
        return cmSenderId;
    }

    public String getCmStatus() {
        return cmStatus;
    }

    public String getCmType() {
        return cmType;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<MediaModel> getMedia() {
        return media;
    }

    public String getUAge() {
        return uAge;
    }

    public String getUAvatar() {
        return uAvatar;
    }

    public String getUCity() {
        return uCity;
    }

    public String getUCreatedDate() {
        return uCreatedDate;
    }

    public String getUEmail() {
        return uEmail;
    }

    public String getUGender() {
        return uGender;
    }

    public String getUId() {
        return uId;
    }

    public String getUPassword() {
        return uPassword;
    }

    public String getUPhone() {
        return uPhone;
    }

    public String getUStatus() {
        return uStatus;
    }

    public String getUUsername() {
        return uUsername;
    }

    public void setCmDate(String cmDate) {
        this.cmDate = cmDate;
    }

    public void setCmId(String cmId) {
        this.cmId = cmId;
    }

    public void setCmMessage(String cmMessage) {
        this.cmMessage = cmMessage;
    }

    public void setCmMessageType(String cmMessageType) {
        this.cmMessageType = cmMessageType;
    }

    public void setCmRead(String cmRead) {
        this.cmRead = cmRead;
    }

    public void setCmReceiverId(String cmReceiverId) {
        this.cmReceiverId = cmReceiverId;
    }

    public void setCmRelatedId(String cmRelatedId) {
        this.cmRelatedId = cmRelatedId;
    }

    public void setCmSenderId(String cmSenderId) {
        this.cmSenderId = cmSenderId;
    }

    public void setCmStatus(String cmStatus) {
        this.cmStatus = cmStatus;
    }

    public void setCmType(String cmType) {
        this.cmType = cmType;
    }

    /**
     * Stores the given reference directly, so a later change to the caller's list also changes
     * this message's media.
     */
    public void setMedia(List<MediaModel> media) {
        this.media = media;
    }
    public void setUAge(String uAge) {
        this.uAge = uAge;
    }

    public void setUAvatar(String uAvatar) {
        this.uAvatar = uAvatar;
    }

    public void setUCity(String uCity) {
        this.uCity = uCity;
    }

    public void setUCreatedDate(String uCreatedDate) {
        this.uCreatedDate = uCreatedDate;
    }

    public void setUEmail(String uEmail) {
        this.uEmail = uEmail;
    }

    public void setUGender(String uGender) {
        this.uGender = uGender;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public void setUPassword(String uPassword) {
        this.uPassword = uPassword;
    }

    public void setUPhone(String uPhone) {
        this.uPhone = uPhone;
    }

    public void setUStatus(String uStatus) {
        this.uStatus = uStatus;
    }

    public void setUUsername(String uUsername) {
        this.uUsername = uUsername;
    }
    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused; this order is the contract that the Parcel constructor relies on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cmId);
        dest.writeString(this.cmSenderId);
        dest.writeString(this.cmReceiverId);
        dest.writeString(this.cmMessage);
        dest.writeString(this.cmMessageType);
        dest.writeString(this.cmDate);
        dest.writeString(this.cmStatus);
        dest.writeString(this.cmRelatedId);
        dest.writeString(this.cmType);
        dest.writeString(this.cmRead);
        dest.writeString(this.uId);
        dest.writeString(this.uUsername);
        dest.writeString(this.uEmail);
        dest.writeString(this.uPhone);
        dest.writeString(this.uGender);
        dest.writeString(this.uPassword);
        dest.writeString(this.uAvatar);
        dest.writeString(this.uAge);
        dest.writeString(this.uCity);
        dest.writeString(this.uStatus);
        dest.writeString(this.uCreatedDate);
        // The list goes last, matching the final createTypedArrayList read, and each element is
        // written through its own writeToParcel.
        dest.writeTypedList(this.media);
    }
}
