package com.belriza.metrol.models;

import f.g.c.y.a_2;
import f.g.c.y.c_2;

/**
 * User record from the Facebook-style login response. Unlike the other models it is not
 * Parcelable, so it cannot be put in an Intent as is.
 */
public class FbModel {

    @a_2
    @c_2("u_id")
    public String uId;
    @a_2
    @c_2("u_username")
    public String uUsername;
    @a_2
    @c_2("u_email")
    public String uEmail;
    @a_2
    @c_2("u_email_verified")
    public String uEmailVerified;
    /**
     * phone, gender, google id, age and city are typed Object. Whatever value the response
     * contains is kept with no fixed type, so callers must check instanceof or use String.valueOf,
     * and handle null, before using them.
     */
    @a_2
    @c_2("u_phone")
    public Object uPhone;
    @a_2
    @c_2("u_phone_verified")
    public String uPhoneVerified;
    @a_2
    @c_2("u_gender")
    public Object uGender;
    @a_2
    @c_2("u_password")
    public String uPassword;
    @a_2
    @c_2("u_google_id")
    public Object uGoogleId;
    /**
     * The wallet amount is a String. Convert it before doing arithmetic, and expect null or empty
     * text.
     */
    @a_2
    @c_2("u_wallet_amount")
    public String uWalletAmount;
    @a_2
    @c_2("u_avatar")
    public String uAvatar;
    @a_2
    @c_2("u_fb_id")
    public String uFbId;
    /**
     * The FCM token is exposed through public accessors like every other field.
     */
    @a_2
    @c_2("u_fcm_token")
    public String uFcmToken;
    @a_2
    @c_2("u_age")
    public Object uAge;
    @a_2
    @c_2("u_city")
    public Object uCity;
    @a_2
    @c_2("u_status")
    public String uStatus;
    @a_2
    @c_2("u_created_date")
    public String uCreatedDate;

    /**
     * The getters for Object-typed fields return the stored value uncast.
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
