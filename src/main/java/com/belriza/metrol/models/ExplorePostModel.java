/*
 * Carries one record with the same p_ and u_ keys as CommentsModel, plus a media list and like and
 * comment values. It is filled by Gson from JSON and passed between Android components as a
 * Parcelable. Gson matches fields by key, but the parcel path writes and reads fields by position
 * only. So writeToParcel and the Parcel constructor must keep the same order and types. CREATOR
 * rebuilds instances through that constructor, which is the only one declared, so no no-argument
 * constructor exists.
 */
package com.belriza.metrol.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExplorePostModel implements Parcelable {

    @Expose
    @SerializedName("p_id")
    public String pId;
    @Expose
    @SerializedName("p_u_id")
    public String pUId;
    @Expose
    @SerializedName("p_text")
    public String pText;
    @Expose
    @SerializedName("p_date")
    public String pDate;
    @Expose
    @SerializedName("p_status")
    public String pStatus;
    @Expose
    @SerializedName("p_parent_id")
    public String pParentId;
    @Expose
    @SerializedName("p_comment_text")
    public String pCommentText;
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
     * The elements are parcelled through MediaModel's own Parcelable code. A null list comes back
     * null after the round trip, and an empty one comes back empty.
     */
    @Expose
    @SerializedName("media")
    public List<MediaModel> media;
    /**
     * These three fields have names that differ from their keys: total_likes, liked and
     * total_comments. Gson matches on the annotation, so keep the key strings when renaming the
     * fields. The counts arrive as text; for example, a JSON 12 is stored as "12".
     */
    @Expose
    @SerializedName("total_likes")
    public String uTotalLike;
    /**
     * Kept as a String, not a boolean. Gson stores a JSON true as "true" and a 1 as "1", so
     * compare against the text the server actually sends.
     */
    @Expose
    @SerializedName("liked")
    public String isLiked;
    @Expose
    @SerializedName("total_comments")
    public String uTotalComment;

    public String getIsLiked() {
        return isLiked;
    }

    public List<MediaModel> getMedia() {
        return media;
    }

    public void setIsLiked(String isLiked) {
        this.isLiked = isLiked;
    }

    public void setMedia(List<MediaModel> media) {
        this.media = media;
    }

    public String getPCommentText() {
        return pCommentText;
    }

    public String getPDate() {
        return pDate;
    }

    public String getPId() {
        return pId;
    }

    public String getPParentId() {
        return pParentId;
    }

    public String getPStatus() {
        return pStatus;
    }

    public String getPText() {
        return pText;
    }

    public String getPUId() {
        return pUId;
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

    public String getUTotalLike() {
        return uTotalLike;
    }

    public String getUUsername() {
        return uUsername;
    }

    public String getuTotalComment() {
        return uTotalComment;
    }

    public void setPCommentText(String pCommentText) {
        this.pCommentText = pCommentText;
    }

    public void setPDate(String pDate) {
        this.pDate = pDate;
    }

    public void setPId(String pId) {
        this.pId = pId;
    }

    public void setPParentId(String pParentId) {
        this.pParentId = pParentId;
    }

    public void setPStatus(String pStatus) {
        this.pStatus = pStatus;
    }

    public void setPText(String pText) {
        this.pText = pText;
    }

    public void setPUId(String pUId) {
        this.pUId = pUId;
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

    public void setUTotalLike(String uTotalLike) {
        this.uTotalLike = uTotalLike;
    }

    public void setUUsername(String uUsername) {
        this.uUsername = uUsername;
    }

    public void setuTotalComment(String uTotalComment) {
        this.uTotalComment = uTotalComment;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the file-descriptor content flag does
     * not apply.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A parcel stores no field names, so the Parcel constructor reads these values back one for
     * one. Adding, removing or reordering a write without the same change there shifts every later
     * value into the wrong field. writeString accepts null, so absent fields survive as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pId);
        dest.writeString(this.pUId);
        dest.writeString(this.pText);
        dest.writeString(this.pDate);
        dest.writeString(this.pStatus);
        dest.writeString(this.pParentId);
        dest.writeString(this.pCommentText);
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
        // writeTypedList writes the element count, or -1 for a null list, followed by each
        // MediaModel's own parcel output. The size of this slot therefore varies with the media
        // list.
        dest.writeTypedList(this.media);
        dest.writeString(this.uTotalLike);
        dest.writeString(this.isLiked);
        dest.writeString(this.uTotalComment);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Because three strings follow the media list,
     * any mismatch in MediaModel's parcel layout would corrupt uTotalLike, isLiked and
     * uTotalComment.
     */
    public ExplorePostModel(Parcel in) {
        this.pId = in.readString();
        this.pUId = in.readString();
        this.pText = in.readString();
        this.pDate = in.readString();
        this.pStatus = in.readString();
        this.pParentId = in.readString();
        this.pCommentText = in.readString();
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
        // Reads the count that writeTypedList wrote. A count of -1 yields null; otherwise it
        // builds an ArrayList through MediaModel.CREATOR.
        this.media = in.createTypedArrayList(MediaModel.CREATOR);
        this.uTotalLike = in.readString();
        this.isLiked = in.readString();
        this.uTotalComment = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR when it unparcels the class, so the field
     * must stay public, static and final under that name.
     */
    public static final Parcelable.Creator<ExplorePostModel> CREATOR = new Parcelable.Creator<ExplorePostModel>() {
        @Override
        public ExplorePostModel createFromParcel(Parcel source) {
            return new ExplorePostModel(source);
        }

        @Override
        public ExplorePostModel[] newArray(int size) {
            return new ExplorePostModel[size];
        }
    };
}
