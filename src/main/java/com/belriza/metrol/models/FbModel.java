/*
 * Holds one record decoded by Gson from u_-prefixed JSON keys, including verification flags, a
 * wallet amount and several id fields. Most fields are Strings, but phone, gender, google id, age
 * and city are typed Object. For those, Gson picks the runtime type from the JSON value itself, so
 * callers must check the type before casting. The class carries no logic; the getters and setters
 * only read and write the public fields.
 */
package com.belriza.metrol.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FbModel {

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
    @SerializedName("u_email_verified")
    public String uEmailVerified;
    /**
     * For an Object field, Gson chooses the type per value: a JSON string gives a String, and a
     * number gives a Double, so 25 becomes 25.0. True or false gives a Boolean, an object gives a
     * map, and an array gives a list. A null value or a missing key leaves the field null.
     */
    @Expose
    @SerializedName("u_phone")
    public Object uPhone;
    @Expose
    @SerializedName("u_phone_verified")
    public String uPhoneVerified;
    @Expose
    @SerializedName("u_gender")
    public Object uGender;
    @Expose
    @SerializedName("u_password")
    public String uPassword;
    @Expose
    @SerializedName("u_google_id")
    public Object uGoogleId;
    /**
     * Kept as text, so a JSON number 10.5 is stored as "10.5" and must be parsed before any sum.
     */
    @Expose
    @SerializedName("u_wallet_amount")
    public String uWalletAmount;
    @Expose
    @SerializedName("u_avatar")
    public String uAvatar;
    @Expose
    @SerializedName("u_fb_id")
    public String uFbId;
    @Expose
    @SerializedName("u_fcm_token")
    public String uFcmToken;
    /**
     * The same Object rule as uPhone applies here. An age sent as 30 arrives as the Double 30.0,
     * while "30" arrives as a String, so casting straight to String or Integer can throw a
     * ClassCastException.
     */
    @Expose
    @SerializedName("u_age")
    public Object uAge;
    @Expose
    @SerializedName("u_city")
    public Object uCity;
    @Expose
    @SerializedName("u_status")
    public String uStatus;
    @Expose
    @SerializedName("u_created_date")
    public String uCreatedDate;

    /**
     * Returns the raw Object, whose class depends on the JSON value as described at uPhone.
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

    public String getUEmailVerified() {
        return uEmailVerified;
    }

    public String getUFbId() {
        return uFbId;
    }

    public String getUFcmToken() {
        return uFcmToken;
    }

    public Object getUGender() {
        return uGender;
    }

    public Object getUGoogleId() {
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

    public String getUPhoneVerified() {
        return uPhoneVerified;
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

    public void setUEmailVerified(String uEmailVerified) {
        this.uEmailVerified = uEmailVerified;
    }

    public void setUFbId(String uFbId) {
        this.uFbId = uFbId;
    }

    public void setUFcmToken(String uFcmToken) {
        this.uFcmToken = uFcmToken;
    }

    public void setUGender(Object uGender) {
        this.uGender = uGender;
    }

    public void setUGoogleId(Object uGoogleId) {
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

    public void setUPhoneVerified(String uPhoneVerified) {
        this.uPhoneVerified = uPhoneVerified;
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
