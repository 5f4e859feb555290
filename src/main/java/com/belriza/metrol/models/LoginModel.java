/*
 * Holds one user record as Gson reads it from JSON or writes it back, with each field bound to a
 * snake_case key through @SerializedName. Every value is kept as a String, including age, wallet
 * amount and creation date, so any number or date parsing falls to the code that reads it. The
 * fields are public and also have getters and setters, so both routes read and write the same
 * storage.
 */
package com.belriza.metrol.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginModel {

    @Expose
    @SerializedName("u_age")
    public String uAge;
    @Expose
    @SerializedName("u_avatar")
    public String uAvatar;
    @Expose
    @SerializedName("u_city")
    public String uCity;
    @Expose
    @SerializedName("u_created_date")
    public String uCreatedDate;
    @Expose
    @SerializedName("u_email")
    public String uEmail;
    @Expose
    @SerializedName("u_fb_id")
    public String uFbId;
    @Expose
    @SerializedName("u_fcm_token")
    public String uFcmToken;
    @Expose
    @SerializedName("u_gender")
    public String uGender;
    @Expose
    @SerializedName("u_google_id")
    public String uGoogleId;
    /**
     * The id stays a String exactly as sent, so compare it with equals rather than as a number.
     */
    @Expose
    @SerializedName("u_id")
    public String uId;
    /**
     * This field is exposed like the others, so Gson writes it out whenever a LoginModel is
     * serialized with that filter on.
     */
    @Expose
    @SerializedName("u_password")
    public String uPassword;
    @Expose
    @SerializedName("u_phone")
    public String uPhone;
    @Expose
    @SerializedName("u_status")
    public String uStatus;
    @Expose
    @SerializedName("u_username")
    public String uUsername;
    /**
     * Stored as text, so an amount such as "12.50" must be parsed by the caller; null means the
     * key was absent or null in the JSON.
     */
    @Expose
    @SerializedName("u_wallet_amount")
    public String uWalletAmount;

    /**
     * The accessors do no checking or conversion: each returns or replaces its public field as is,
     * including null.
     */
    public String getUAge() {
        return uAge;
    }

    public void setUAge(String uAge) {
        this.uAge = uAge;
    }

    public String getUAvatar() {
        return uAvatar;
    }

    public void setUAvatar(String uAvatar) {
        this.uAvatar = uAvatar;
    }

    public String getUCity() {
        return uCity;
    }

    public void setUCity(String uCity) {
        this.uCity = uCity;
    }

    public String getUCreatedDate() {
        return uCreatedDate;
    }

    public void setUCreatedDate(String uCreatedDate) {
        this.uCreatedDate = uCreatedDate;
    }

    public String getUEmail() {
        return uEmail;
    }

    public void setUEmail(String uEmail) {
        this.uEmail = uEmail;
    }

    public String getUFbId() {
        return uFbId;
    }

    public void setUFbId(String uFbId) {
        this.uFbId = uFbId;
    }

    public String getUFcmToken() {
        return uFcmToken;
    }

    public void setUFcmToken(String uFcmToken) {
        this.uFcmToken = uFcmToken;
    }

    public String getUGender() {
        return uGender;
    }

    public void setUGender(String uGender) {
        this.uGender = uGender;
    }

    public String getUGoogleId() {
        return uGoogleId;
    }

    public void setUGoogleId(String uGoogleId) {
        this.uGoogleId = uGoogleId;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getUPassword() {
        return uPassword;
    }

    public void setUPassword(String uPassword) {
        this.uPassword = uPassword;
    }

    public String getUPhone() {
        return uPhone;
    }

    public void setUPhone(String uPhone) {
        this.uPhone = uPhone;
    }

    public String getUStatus() {
        return uStatus;
    }

    public void setUStatus(String uStatus) {
        this.uStatus = uStatus;
    }

    public String getUUsername() {
        return uUsername;
    }

    public void setUUsername(String uUsername) {
        this.uUsername = uUsername;
    }

    public String getUWalletAmount() {
        return uWalletAmount;
    }

    /**
     * Like the other setters, this accepts any string, so nothing here ensures the value is
     * numeric.
     */
    public void setUWalletAmount(String uWalletAmount) {
        this.uWalletAmount = uWalletAmount;
    }

}
