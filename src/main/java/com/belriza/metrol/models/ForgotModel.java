/*
 * Carries a user record of twenty string fields that Gson fills from the JSON keys named in each
 * @SerializedName, and that Android can pass between components as a Parcelable. writeToParcel
 * flattens the fields into a Parcel one string at a time, and the Parcel constructor reads them
 * back in the same fixed order. CREATOR is the hook Android calls to rebuild instances or allocate
 * arrays of them. Every value, including numeric-looking ones such as wallet amount and age, is
 * kept as a String, so no parsing or validation happens here.
 */
package com.belriza.metrol.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotModel implements Parcelable {

    /**
     * Gson reads this from the JSON key u_id. A key missing from the response leaves its field
     * null, and this holds for every field below.
     */
    @SerializedName("u_id")
    @Expose

    public String uId;
    @SerializedName("u_username")
    @Expose
    public String uUsername;
    @SerializedName("u_email")
    @Expose

    public String uEmail;
    @SerializedName("u_phone")
    @Expose

    public String uPhone;
    @SerializedName("u_gender")
    @Expose

    public String uGender;
    @SerializedName("u_wallet_amount")
    @Expose

    public String uWalletAmount;
    @SerializedName("u_password")
    @Expose

    public String uPassword;
    @SerializedName("u_fb_id")
    @Expose

    public String uFbId;
    @SerializedName("u_google_id")
    @Expose

    public String uGoogleId;
    @SerializedName("u_avatar")
    @Expose

    public String uAvatar;
    @SerializedName("u_age")
    @Expose

    public String uAge;
    @SerializedName("u_city")
    @Expose

    public String uCity;
    @SerializedName("u_status")
    @Expose

    public String uStatus;
    @SerializedName("u_fcm_token")
    @Expose

    public String uFcmToken;
    @SerializedName("u_created_date")
    @Expose

    public String uCreatedDate;
    /**
     * The verified flags arrive as raw strings rather than booleans, so any test for a verified
     * state has to be done by the caller on the text the server sent.
     */
    @SerializedName("u_phone_verified")
    @Expose

    public String uPhoneVerified;
    @SerializedName("u_email_verified")
    @Expose

    public String uEmailVerified;
    @SerializedName("u_number_in_ads")
    @Expose

    public String uNumberInAds;
    @SerializedName("u_facebook_link")
    @Expose

    public String uFacebookLink;
    @SerializedName("u_google_link")
    @Expose

    public String uGoogleLink;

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

    public String getUEmailVerified() {
        return uEmailVerified;
    }

    public String getUFacebookLink() {
        return uFacebookLink;
    }

    public String getUFbId() {
        return uFbId;
    }

    public String getUFcmToken() {
        return uFcmToken;
    }

    public String getUGender() {
        return uGender;
    }

    public String getUGoogleId() {
        return uGoogleId;
    }

    public String getUGoogleLink() {
        return uGoogleLink;
    }

    public String getUId() {
        return uId;
    }

    public String getUNumberInAds() {
        return uNumberInAds;
    }

    public String getUPassword() {
        return uPassword;
    }

    public String getUPhone() {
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

    public void setUEmailVerified(String uEmailVerified) {
        this.uEmailVerified = uEmailVerified;
    }

    public void setUFacebookLink(String uFacebookLink) {
        this.uFacebookLink = uFacebookLink;
    }

    public void setUFbId(String uFbId) {
        this.uFbId = uFbId;
    }

    public void setUFcmToken(String uFcmToken) {
        this.uFcmToken = uFcmToken;
    }

    public void setUGender(String uGender) {
        this.uGender = uGender;
    }

    public void setUGoogleId(String uGoogleId) {
        this.uGoogleId = uGoogleId;
    }

    public void setUGoogleLink(String uGoogleLink) {
        this.uGoogleLink = uGoogleLink;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public void setUNumberInAds(String uNumberInAds) {
        this.uNumberInAds = uNumberInAds;
    }

    public void setUPassword(String uPassword) {
        this.uPassword = uPassword;
    }

    public void setUPhone(String uPhone) {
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


    /**
     * The no-argument constructor leaves every field null. Gson can use it to create the instance
     * before assigning fields by reflection.
     */
    public ForgotModel() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the parcelled values is a file descriptor or any other object
        // that needs a content flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in declaration order, and this sequence is the format the Parcel
        // constructor depends on. Adding, removing or reordering one write without the matching
        // read shifts every later value into the wrong field. A null string is written as null and
        // reads back as null.
        dest.writeString(this.uId);
        dest.writeString(this.uUsername);
        dest.writeString(this.uEmail);
        dest.writeString(this.uPhone);
        dest.writeString(this.uGender);
        dest.writeString(this.uWalletAmount);
        dest.writeString(this.uPassword);
        dest.writeString(this.uFbId);
        dest.writeString(this.uGoogleId);
        dest.writeString(this.uAvatar);
        dest.writeString(this.uAge);
        dest.writeString(this.uCity);
        dest.writeString(this.uStatus);
        dest.writeString(this.uFcmToken);
        dest.writeString(this.uCreatedDate);
        dest.writeString(this.uPhoneVerified);
        dest.writeString(this.uEmailVerified);
        dest.writeString(this.uNumberInAds);
        dest.writeString(this.uFacebookLink);
        dest.writeString(this.uGoogleLink);
    }

    public ForgotModel(Parcel in) {
        // Reads strings back in exactly the order writeToParcel wrote them. For example, the third
        // read lands in uEmail because uEmail was the third write.
        this.uId = in.readString();
        this.uUsername = in.readString();
        this.uEmail = in.readString();
        this.uPhone = in.readString();
        this.uGender = in.readString();
        this.uWalletAmount = in.readString();
        this.uPassword = in.readString();
        this.uFbId = in.readString();
        this.uGoogleId = in.readString();
        this.uAvatar = in.readString();
        this.uAge = in.readString();
        this.uCity = in.readString();
        this.uStatus = in.readString();
        this.uFcmToken = in.readString();
        this.uCreatedDate = in.readString();
        this.uPhoneVerified = in.readString();
        this.uEmailVerified = in.readString();
        this.uNumberInAds = in.readString();
        this.uFacebookLink = in.readString();
        this.uGoogleLink = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so renaming
     * it breaks restoring this type from a Parcel.
     */
    public static final Creator<ForgotModel> CREATOR = new Creator<ForgotModel>() {
        @Override
        public ForgotModel createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the read order is defined in one place.
            return new ForgotModel(source);
        }

        @Override
        public ForgotModel[] newArray(int size) {
            // Returns an array of the requested length whose elements all start as null.
            return new ForgotModel[size];
        }
    };
}
