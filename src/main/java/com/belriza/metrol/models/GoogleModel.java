package com.belriza.metrol.models;

import f.g.c.y.a_2;
import f.g.c.y.c_2;

/**
 * User record returned by the Google sign-in call. Fields typed Object can hold whatever JSON
 * value arrives, including null, so callers check the type before casting.
 */
public class GoogleModel {
    /**
     * Object rather than String, so the value may be a String, a Number or null depending on the
     * JSON.
     */
    @a_2
    @c_2("u_age")
    public Object uAge;
    @a_2
    @c_2("u_avatar")
    public String uAvatar;
    @a_2
    @c_2("u_city")
    public Object uCity;
    @a_2
    @c_2("u_created_date")
    public String uCreatedDate;
    @a_2
    @c_2("u_email")
    public String uEmail;
    /**
     * Object for the same reason as uAge; this model does not fix its type.
     */
    @a_2
    @c_2("u_fb_id")
    public Object uFbId;
    @a_2
    @c_2("u_fcm_token")
    public String uFcmToken;
    @a_2
    @c_2("u_gender")
    public Object uGender;
    @a_2
    @c_2("u_google_id")
    public String uGoogleId;
    @a_2
    @c_2("u_id")
    public String uId;
    /**
     * Mapped from JSON like every other field.
     */
    @a_2
    @c_2("u_password")
    public String uPassword;
    @a_2
    @c_2("u_phone")
    public Object uPhone;
    @a_2
    @c_2("u_status")
    public String uStatus;
    @a_2
    @c_2("u_username")
    public String uUsername;
    @a_2
    @c_2("u_wallet_amount")
    public String uWalletAmount;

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
