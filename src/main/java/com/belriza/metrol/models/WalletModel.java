/*
 * Carries one row of a wallet response as flat strings, with user fields under u_ keys,
 * transaction fields under t_ keys and item fields under am_ keys side by side in one object, so a
 * single JSON row can fill any mix of them. Gson binds each field to the key in its
 * @SerializedName, and keys missing from a row leave their fields null. Every field is public and
 * also has a plain getter and setter, so both routes reach the same value.
 */
package com.belriza.metrol.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletModel {

    /**
     * The user block arrives as strings, identifiers included, so comparisons with other ids must
     * use equals rather than numeric checks.
     */
    @SerializedName("u_id")
    @Expose
    public String uId;
    @SerializedName("u_email")
    @Expose
    public String uEmail;
    @SerializedName("u_password")
    @Expose
    public String uPassword;
    @SerializedName("u_username")
    @Expose
    public String uUsername;
    @SerializedName("u_phone")
    @Expose
    public String uPhone;
    @SerializedName("u_gender")
    @Expose
    public String uGender;
    @SerializedName("u_city")
    @Expose
    public String uCity;
    @SerializedName("u_created_date")
    @Expose
    public String uCreatedDate;
    @SerializedName("u_status")
    @Expose
    public String uStatus;
    @SerializedName("u_avatar")
    @Expose
    public String uAvatar;
    @SerializedName("u_age")
    @Expose
    public String uAge;
    /**
     * Stored as text, so any sum or comparison needs parsing first, and a null or non-numeric
     * value will fail a parse such as Double.parseDouble.
     */
    @SerializedName("u_wallet_amount")
    @Expose
    public String uWalletAmount;
    /**
     * The transaction block is read from t_ keys and is all strings; a row that carries only user
     * data leaves these null.
     */
    @SerializedName("t_id")
    @Expose
    public String tId;
    @SerializedName("t_u_id")
    @Expose
    public String tUId;
    @SerializedName("t_related_u_id")
    @Expose
    public String tRelatedUId;
    @SerializedName("t_type")
    @Expose
    public String tType;
    /**
     * Amount as text, so a value such as "150.50" must be converted to a number before it is added
     * to any total.
     */
    @SerializedName("t_amount")
    @Expose
    public String tAmount;
    /**
     * The date is kept in whatever text form the server sends, and nothing here parses it.
     */
    @SerializedName("t_date")
    @Expose
    public String tDate;
    @SerializedName("t_status")
    @Expose
    public String tStatus;
    @SerializedName("t_message")
    @Expose
    public String tMessage;
    @SerializedName("t_am_id")
    @Expose
    public String tAmId;
    /**
     * The item block is read from am_ keys; am_u_id and t_u_id are separate fields, so filling one
     * never sets the other.
     */
    @SerializedName("am_id")
    @Expose
    public String amId;
    @SerializedName("am_cat_id")
    @Expose
    public String amCatId;
    @SerializedName("am_u_id")
    @Expose
    public String amUId;
    @SerializedName("am_author")
    @Expose
    public String amAuthor;
    /**
     * Title and description get no length or emptiness checks, so an empty string from the server
     * is stored as it is.
     */
    @SerializedName("am_title")
    @Expose
    public String amTitle;
    @SerializedName("am_description")
    @Expose
    public String amDescription;
    /**
     * Price is text like the other numeric values and needs parsing before any arithmetic.
     */
    @SerializedName("am_price")
    @Expose
    public String amPrice;
    @SerializedName("am_type")
    @Expose
    public String amType;
    @SerializedName("am_author_type")
    @Expose
    public String amAuthorType;
    @SerializedName("am_status")
    @Expose
    public String amStatus;
    @SerializedName("am_pages")
    @Expose
    public String amPages;
    @SerializedName("am_quality")
    @Expose
    public String amQuality;
    @SerializedName("am_marked")
    @Expose
    public String amMarked;
    @SerializedName("am_tearwear")
    @Expose
    public String amTearwear;
    /**
     * Its JSON key starts with t_related_u, yet the field and its accessors use a u prefix, so
     * search by the key text when tracing this value.
     */
    @SerializedName("t_related_u_name")
    @Expose
    public String uRelatedName;

    /**
     * Getters and setters only read and write the public fields, with no checks or conversion, so
     * a setter also changes what direct field access sees.
     */
    public String getAmAuthor() {
        return amAuthor;
    }

    public void setAmAuthor(String amAuthor) {
        this.amAuthor = amAuthor;
    }

    public String getAmAuthorType() {
        return amAuthorType;
    }

    public void setAmAuthorType(String amAuthorType) {
        this.amAuthorType = amAuthorType;
    }

    public String getAmCatId() {
        return amCatId;
    }

    public void setAmCatId(String amCatId) {
        this.amCatId = amCatId;
    }

    public String getAmDescription() {
        return amDescription;
    }

    public void setAmDescription(String amDescription) {
        this.amDescription = amDescription;
    }

    public String getAmId() {
        return amId;
    }

    public void setAmId(String amId) {
        this.amId = amId;
    }

    public String getAmMarked() {
        return amMarked;
    }

    public void setAmMarked(String amMarked) {
        this.amMarked = amMarked;
    }

    public String getAmPages() {
        return amPages;
    }

    public void setAmPages(String amPages) {
        this.amPages = amPages;
    }

    public String getAmPrice() {
        return amPrice;
    }

    public void setAmPrice(String amPrice) {
        this.amPrice = amPrice;
    }

    public String getAmQuality() {
        return amQuality;
    }

    public void setAmQuality(String amQuality) {
        this.amQuality = amQuality;
    }

    public String getAmStatus() {
        return amStatus;
    }

    public void setAmStatus(String amStatus) {
        this.amStatus = amStatus;
    }

    public String getAmTearwear() {
        return amTearwear;
    }

    public void setAmTearwear(String amTearwear) {
        this.amTearwear = amTearwear;
    }

    public String getAmTitle() {
        return amTitle;
    }

    public void setAmTitle(String amTitle) {
        this.amTitle = amTitle;
    }

    public String getAmType() {
        return amType;
    }

    public void setAmType(String amType) {
        this.amType = amType;
    }

    public String getAmUId() {
        return amUId;
    }

    public void setAmUId(String amUId) {
        this.amUId = amUId;
    }

    /**
     * Accessor names capitalise the letter after the prefix, so the field tAmId is reached through
     * getTAmId and setTAmId.
     */
    public String getTAmId() {
        return tAmId;
    }

    public void setTAmId(String tAmId) {
        this.tAmId = tAmId;
    }

    public String getTAmount() {
        return tAmount;
    }

    public void setTAmount(String tAmount) {
        this.tAmount = tAmount;
    }

    public String getTDate() {
        return tDate;
    }

    public void setTDate(String tDate) {
        this.tDate = tDate;
    }

    public String getTId() {
        return tId;
    }

    public void setTId(String tId) {
        this.tId = tId;
    }

    public String getTMessage() {
        return tMessage;
    }

    public void setTMessage(String tMessage) {
        this.tMessage = tMessage;
    }

    public String getTRelatedUId() {
        return tRelatedUId;
    }

    public void setTRelatedUId(String tRelatedUId) {
        this.tRelatedUId = tRelatedUId;
    }

    public String getTStatus() {
        return tStatus;
    }

    public void setTStatus(String tStatus) {
        this.tStatus = tStatus;
    }

    public String getTType() {
        return tType;
    }

    public void setTType(String tType) {
        this.tType = tType;
    }

    public String getTUId() {
        return tUId;
    }

    public void setTUId(String tUId) {
        this.tUId = tUId;
    }

    /**
     * User accessors follow the same pattern, so uAge is reached through getUAge, and no method
     * here validates or converts values.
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

    public String getUGender() {
        return uGender;
    }

    public void setUGender(String uGender) {
        this.uGender = uGender;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    /**
     * Returns whatever u_password text the response carried, unchanged.
     */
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

    public void setUWalletAmount(String uWalletAmount) {
        this.uWalletAmount = uWalletAmount;
    }

    /**
     * Unlike the other accessors, this pair keeps the lower-case u from the field name, giving
     * getuRelatedName rather than getURelatedName.
     */
    public String getuRelatedName() {
        return uRelatedName;
    }

    public void setuRelatedName(String uRelatedName) {
        this.uRelatedName = uRelatedName;
    }
}
