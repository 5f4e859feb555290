/*
 * Carries one user profile parsed by Gson from u_ keys plus a nested cep list, and passes it
 * between Android components as a Parcelable. All user values are Strings, stored as received.
 * CREATOR sends unparcelling through the Parcel constructor, which mirrors writeToParcel's
 * positional layout. The string order differs from the user block in ProductModel's parcel, so one
 * class cannot read the other's parcel.
 */
package com.belriza.metrol.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileModel implements Parcelable {

    /**
     * Each SerializedName names one JSON key. An absent key leaves its field null, and a null
     * survives the parcel round trip as null.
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
    @Expose
    @SerializedName("u_wallet_amount")
    public String uWalletAmount;
    @Expose
    @SerializedName("u_fcm_token")
    public String uFcmToken;
    @Expose
    @SerializedName("u_phone_verified")
    public String uPhoneVerified;
    @Expose
    @SerializedName("u_email_verified")
    public String uEmailVerified;
    @Expose
    @SerializedName("u_number_in_ads")
    public String uNumberInAds;
    @Expose
    @SerializedName("u_facebook_link")
    public String uFacebookLink;
    @Expose
    @SerializedName("u_google_link")
    public String uGoogleLink;

    /**
     * Filled from the JSON cep array and null when the key is missing. The parcel uses writeList,
     * not a typed list, so each element goes through Parcel.writeValue and must be of a type
     * writeValue supports.
     */
    @Expose
    @SerializedName("cep")
    public List<CepModel> cep = null;

    /**
     * Reads the eighteen strings, then the cep list, in the same order writeToParcel writes them.
     * Any change here must be mirrored there, and the reverse.
     */
    public ProfileModel(Parcel in){

        uId = in.readString();
        uUsername = in.readString();
        uEmail = in.readString();
        uPhone = in.readString();
        uGender = in.readString();
        uPassword = in.readString();
        uAvatar = in.readString();
        uAge = in.readString();
        uCity = in.readString();
        uStatus = in.readString();
        uCreatedDate = in.readString();
        uWalletAmount = in.readString();
        uFcmToken = in.readString();
        uPhoneVerified = in.readString();
        uEmailVerified = in.readString();
        uNumberInAds = in.readString();
        uFacebookLink = in.readString();
        uGoogleLink = in.readString();
        // readArrayList rebuilds elements written by writeValue, and it is given CepModel's class
        // loader so that class can be found. A list written as null reads back as null.
        cep = in.readArrayList(CepModel.class.getClassLoader());

    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getUUsername() {
        return uUsername;
    }

    public void setUUsername(String uUsername) {
        this.uUsername = uUsername;
    }

    public String getUEmail() {
        return uEmail;
    }

    public void setUEmail(String uEmail) {
        this.uEmail = uEmail;
    }

    public String getUPhone() {
        return uPhone;
    }

    public void setUPhone(String uPhone) {
        this.uPhone = uPhone;
    }

    public String getUGender() {
        return uGender;
    }

    public void setUGender(String uGender) {
        this.uGender = uGender;
    }

    public String getUPassword() {
        return uPassword;
    }

    public void setUPassword(String uPassword) {
        this.uPassword = uPassword;
    }

    public String getUAvatar() {
        return uAvatar;
    }

    public void setUAvatar(String uAvatar) {
        this.uAvatar = uAvatar;
    }

    public String getUAge() {
        return uAge;
    }

    public void setUAge(String uAge) {
        this.uAge = uAge;
    }

    public String getUCity() {
        return uCity;
    }

    public void setUCity(String uCity) {
        this.uCity = uCity;
    }

    public String getUStatus() {
        return uStatus;
    }

    public void setUStatus(String uStatus) {
        this.uStatus = uStatus;
    }

    public String getUCreatedDate() {
        return uCreatedDate;
    }

    public void setUCreatedDate(String uCreatedDate) {
        this.uCreatedDate = uCreatedDate;
    }

    /**
     * Returns the list reference itself, or null when none was parsed or parcelled.
     */
    public List<CepModel> getCep() {
        return cep;
    }

    public void setCep(List<CepModel> cep) {
        this.cep = cep;
    }

    /**
     * Getters and setters from uWalletAmount onward spell the prefix with a lower-case u, as in
     * getuWalletAmount, while earlier ones use getUId style. Callers must use the exact spelling.
     */
    public String getuWalletAmount() {
        return uWalletAmount;
    }

    public void setuWalletAmount(String uWalletAmount) {
        this.uWalletAmount = uWalletAmount;
    }

    public String getuFcmToken() {
        return uFcmToken;
    }

    public void setuFcmToken(String uFcmToken) {
        this.uFcmToken = uFcmToken;
    }

    public String getuPhoneVerified() {
        return uPhoneVerified;
    }

    public void setuPhoneVerified(String uPhoneVerified) {
        this.uPhoneVerified = uPhoneVerified;
    }

    public String getuEmailVerified() {
        return uEmailVerified;
    }

    public void setuEmailVerified(String uEmailVerified) {
        this.uEmailVerified = uEmailVerified;
    }

    public String getuNumberInAds() {
        return uNumberInAds;
    }

    public void setuNumberInAds(String uNumberInAds) {
        this.uNumberInAds = uNumberInAds;
    }

    public String getuFacebookLink() {
        return uFacebookLink;
    }

    public void setuFacebookLink(String uFacebookLink) {
        this.uFacebookLink = uFacebookLink;
    }

    public String getuGoogleLink() {
        return uGoogleLink;
    }

    public void setuGoogleLink(String uGoogleLink) {
        this.uGoogleLink = uGoogleLink;
    }

    /**
     * Android finds this static field by name. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls, for example two null slots for size 2.
     */
    public static final Creator<ProfileModel> CREATOR = new Creator<ProfileModel>() {
        @Override
        public ProfileModel createFromParcel(Parcel source) {
            return new ProfileModel(source);
        }

        @Override
        public ProfileModel[] newArray(int size) {
            return new ProfileModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero: no file descriptors or other special objects are flagged.
        return 0;
    }

    /**
     * Positional writes. The order, from uId through cep, must match the constructor's
     * reads one for one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(uId);
        dest.writeString(uUsername);
        dest.writeString(uEmail);
        dest.writeString(uPhone);
        dest.writeString(uGender);
        dest.writeString(uPassword);
        dest.writeString(uAvatar);
        dest.writeString(uAge);
        dest.writeString(uCity);
        dest.writeString(uStatus);
        dest.writeString(uCreatedDate);
        dest.writeString(uWalletAmount);
        dest.writeString(uFcmToken);

        dest.writeString(uPhoneVerified);
        dest.writeString(uEmailVerified);
        dest.writeString(uNumberInAds);
        dest.writeString(uFacebookLink);
        dest.writeString(uGoogleLink);
        // writeList records the size and then writes each CepModel with writeValue, so the
        // matching read must be readArrayList, not createTypedArrayList.
        dest.writeList(cep);
    }
}
