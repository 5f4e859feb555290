/*
 * Holds one record that Gson decodes from a JSON object with p_-prefixed and u_-prefixed keys, one
 * Java field per key. Every value is a plain String with no checks or conversions, so any key
 * missing from the JSON leaves its field null, and callers must handle that. The getters and
 * setters only read and write the public fields, so direct field access and accessor calls see the
 * same state. Instances reach callers as the items of CommentsResponseModel's data list.
 */
package com.belriza.metrol.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentsModel {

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
    /**
     * The field is typed String even for number-like values such as this one. Gson's String
     * adapter also accepts a JSON number, so 25 in the JSON is stored as the text "25" and must be
     * parsed before any arithmetic.
     */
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
     * The accessors return each field exactly as stored, null included; nothing is trimmed or
     * defaulted.
     */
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

    public String getUUsername() {
        return uUsername;
    }

    /**
     * The setters replace the field without validation. A null set here is left out of Gson's
     * output unless that Gson instance is configured to serialize nulls.
     */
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

    public void setUUsername(String uUsername) {
        this.uUsername = uUsername;
    }
}
