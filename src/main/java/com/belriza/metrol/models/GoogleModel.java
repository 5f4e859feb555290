/*
 * Holds one Gson-mapped JSON record of fifteen u_ keys, with getters and setters that only read or
 * assign the public fields. Five fields, u_age, u_city, u_fb_id, u_gender and u_phone, are typed
 * Object, so their runtime type depends on the JSON value received.
 */
package com.belriza.metrol.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoogleModel {
    /**
     * Gson fills an Object field with a String for a JSON string, a Double for any number, a
     * Boolean, a LinkedTreeMap for an object, an ArrayList for an array, or null. For example,
     * u_age sent as 30 becomes Double 30.0, whose toString is "30.0", not "30".
     */
    @Expose
    @SerializedName("u_age")
    public Object uAge;
    @Expose
    @SerializedName("u_avatar")
    public String uAvatar;
    @Expose
    @SerializedName("u_city")
    public Object uCity;
    @Expose
    @SerializedName("u_created_date")
    public String uCreatedDate;
    @Expose
    @SerializedName("u_email")
    public String uEmail;
    @Expose
    @SerializedName("u_fb_id")
    public Object uFbId;
    @Expose
    @SerializedName("u_fcm_token")
    public String uFcmToken;
    @Expose
    @SerializedName("u_gender")
    public Object uGender;
    @Expose
    @SerializedName("u_google_id")
    public String uGoogleId;
    @Expose
    @SerializedName("u_id")
    public String uId;
    @Expose
    @SerializedName("u_password")
    public String uPassword;
    /**
     * A phone sent as a bare JSON number also becomes a Double, so 9876543210 prints as
     * 9.87654321E9.
     */
    @Expose
    @SerializedName("u_phone")
    public Object uPhone;
    @Expose
    @SerializedName("u_status")
    public String uStatus;
    @Expose
    @SerializedName("u_username")
    public String uUsername;
    /**
     * Declared String, unlike u_age, so a JSON number here keeps its literal text: 12.50 stays
     * "12.50".
     */
    @Expose
    @SerializedName("u_wallet_amount")
    public String uWalletAmount;

    /**
     * Check the type with instanceof before casting; a cast to String throws ClassCastException
     * when the value arrived as a number.
     */
    public Object getUAge() {
        return uAge;
    }

    public String getUAvatar() {
        return uAvatar;
    }

    public Object getUCity() {
        return uCity;
    }

    public String getUCreatedDate() {
        return uCreatedDate;
    }

    public String getUEmail() {
        return uEmail;
    }

    public Object getUFbId() {
        return uFbId;
    }

    public String getUFcmToken() {
        return uFcmToken;
    }

    public Object getUGender() {
        return uGender;
    }

    public String getUGoogleId() {
        return uGoogleId;
    }

    public String getUId() {
        return uId;
    }

    public String getUPassword() {
        return uPassword;
    }

    public Object getUPhone() {
        return uPhone;
    }

    public String getUStatus() {
        return uStatus;
    }

    public String getUUsername() {
        return uUsername;
    }

    public String getUWalletAmount() {
        return uWalletAmount;
    }

    /**
     * Stores any Object unchanged, and getUAge returns exactly that.
     */
    public void setUAge(Object uAge) {
        this.uAge = uAge;
    }

    public void setUAvatar(String uAvatar) {
        this.uAvatar = uAvatar;
    }

    public void setUCity(Object uCity) {
        this.uCity = uCity;
    }

    public void setUCreatedDate(String uCreatedDate) {
        this.uCreatedDate = uCreatedDate;
    }

    public void setUEmail(String uEmail) {
        this.uEmail = uEmail;
    }

    public void setUFbId(Object uFbId) {
        this.uFbId = uFbId;
    }

    public void setUFcmToken(String uFcmToken) {
        this.uFcmToken = uFcmToken;
    }

    public void setUGender(Object uGender) {
        this.uGender = uGender;
    }

    public void setUGoogleId(String uGoogleId) {
        this.uGoogleId = uGoogleId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public void setUPassword(String uPassword) {
        this.uPassword = uPassword;
    }

    public void setUPhone(Object uPhone) {
        this.uPhone = uPhone;
    }

    public void setUStatus(String uStatus) {
        this.uStatus = uStatus;
    }

    public void setUUsername(String uUsername) {
        this.uUsername = uUsername;
    }

    public void setUWalletAmount(String uWalletAmount) {
        this.uWalletAmount = uWalletAmount;
    }

}
