/*
 * Holds one JSON record whose 56 String fields come in four key groups, cm_, u_, am_ and b_, each
 * mapped by Gson from the key named in its @SerializedName. The class also implements Parcelable
 * so a record can pass through an Android Parcel: writeToParcel writes the fields in declaration
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order,
 * matching values only by position. The fields are public, and every getter and setter only reads
 * or assigns one of them, so direct access and the accessors share the same state. No value is
 * checked or converted; JSON keys that are absent leave their fields null, and those nulls survive
 * a Parcel round trip.
 */
package com.belriza.metrol.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no no-argument constructor, so Gson falls back to allocating instances without running
 * any constructor; this works here because no field has an initializer that would be skipped. Code
 * that builds an instance by hand has only the Parcel constructor available.
 */
public class GetAllChatModel implements Parcelable {
    @Expose
    @SerializedName("cm_id")
    public String cmId;
    @Expose
    @SerializedName("cm_sender_id")
    public String cmSenderId;
    /**
     * cm_sender_id and cm_receiver_id are the second and third strings in the Parcel; if their
     * reads in the constructor were swapped, the two values would silently trade places, because
     * both are Strings and nothing checks them.
     */
    @Expose
    @SerializedName("cm_receiver_id")
    public String cmReceiverId;
    @Expose
    @SerializedName("cm_message")
    public String cmMessage;
    @Expose
    @SerializedName("cm_message_type")
    public String cmMessageType;
    @Expose
    @SerializedName("cm_date")
    public String cmDate;
    @Expose
    @SerializedName("cm_status")
    public String cmStatus;
    @Expose
    @SerializedName("cm_related_id")
    public String cmRelatedId;
    @Expose
    @SerializedName("cm_type")
    public String cmType;
    /**
     * Kept as a String like every field here: Gson stores a JSON number or boolean under this key
     * as its text, so 1 becomes "1" and true becomes "true", and comparisons must use those
     * strings.
     */
    @Expose
    @SerializedName("cm_read")
    public String cmRead;

    // user data

    @Expose
    @SerializedName("u_id")
    public String uId;

    /**
     * The u_ fields fill Parcel positions 11 to 30, right after the ten cm_ fields; the Parcel
     * follows declaration order, not the alphabetical order of the getters.
     */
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
    /**
     * A JSON number here arrives as its literal text, so 12.50 stays "12.50" with no rounding,
     * because Gson reads it into a String rather than a double; parsing is left to the caller.
     */
    @Expose
    @SerializedName("u_wallet_amount")
    public String uWalletAmount;
    @Expose
    @SerializedName("u_password")
    public String uPassword;
    @Expose
    @SerializedName("u_fb_id")
    public String uFbId;
    @Expose
    @SerializedName("u_google_id")
    public String uGoogleId;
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
    @SerializedName("u_fcm_token")
    public String uFcmToken;

    /**
     * u_created_date through u_google_link take Parcel positions 25 to 30.
     */
    @Expose
    @SerializedName("u_created_date")
    public String uCreatedDate;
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

    //add details

    @Expose
    @SerializedName("am_id")
    public String amId;
    /**
     * Together with am_id, the am_ fields take Parcel positions 31 to 51, after all 20 u_ fields.
     */
    @Expose
    @SerializedName("am_u_id")
    public String amUId;
    @Expose
    @SerializedName("am_cat_id")
    public String amCatId;
    @Expose
    @SerializedName("am_type")
    public String amType;
    @Expose
    @SerializedName("am_title")
    public String amTitle;
    @Expose
    @SerializedName("am_price")
    public String amPrice;
    @Expose
    @SerializedName("am_description")
    public String amDescription;
    @Expose
    @SerializedName("am_author")
    public String amAuthor;
    @Expose
    @SerializedName("am_author_type")
    public String amAuthorType;
    @Expose
    @SerializedName("am_quality")
    public String amQuality;
    @Expose
    @SerializedName("am_marked")
    public String amMarked;
    @Expose
    @SerializedName("am_pages")
    public String amPages;
    @Expose
    @SerializedName("am_tearwear")
    public String amTearwear;
    @Expose
    @SerializedName("am_status")
    public String amStatus;
    @Expose
    @SerializedName("am_created_date")
    public String amCreatedDate;

    /**
     * am_topic_name through am_assignment_request fill positions 46 to 51 in both writeToParcel
     * and the constructor.
     */
    @Expose
    @SerializedName("am_topic_name")
    public String amTopicName;
    @Expose
    @SerializedName("am_no_of_page")
    public String amNoOfPage;
    @Expose
    @SerializedName("am_no_of_diagram")
    public String amNoOfDiagram;
    @Expose
    @SerializedName("am_duration")
    public String amDuration;
    @Expose
    @SerializedName("am_content_be_provide")
    public String amContentBeProvide;
    @Expose
    @SerializedName("am_assignment_request")
    public String amAssignmentRequest;

    /**
     * The five b_ fields are the last in the Parcel, positions 52 to 56. A field added after
     * bCreatedDate must be written last in writeToParcel and read last in the constructor, or
     * every later value shifts by one.
     */
    @Expose
    @SerializedName("b_id")
    public String bId;
    @Expose
    @SerializedName("b_user_id")
    public String bUserId;
    @Expose
    @SerializedName("b_from_user_id")
    public String bFromUserId;
    @Expose
    @SerializedName("b_status")
    public String bStatus;
    @Expose
    @SerializedName("b_created_date")
    public String bCreatedDate;

    /**
     * Reads exactly 56 strings in the order writeToParcel writes them; a Parcel stores no field
     * names, so each value lands by position alone. readString returns null where null was
     * written, so a record whose cmSenderId was null and whose cmId was "7" is rebuilt with cmId
     * "7" and cmSenderId null.
     */
    public GetAllChatModel(Parcel in) {
        cmId = in.readString();
        cmSenderId = in.readString();
        cmReceiverId = in.readString();
        cmMessage = in.readString();
        cmMessageType = in.readString();
        cmDate = in.readString();
        cmStatus = in.readString();
        cmRelatedId = in.readString();
        cmType = in.readString();
        cmRead = in.readString();
        uId = in.readString();
        uUsername = in.readString();
        uEmail = in.readString();
        uPhone = in.readString();
        uGender = in.readString();
        uWalletAmount = in.readString();
        uPassword = in.readString();
        uFbId = in.readString();
        uGoogleId = in.readString();
        uAvatar = in.readString();
        uAge = in.readString();
        uCity = in.readString();
        uStatus = in.readString();
        uFcmToken = in.readString();
        uCreatedDate = in.readString();
        uPhoneVerified = in.readString();
        uEmailVerified = in.readString();
        uNumberInAds = in.readString();
        uFacebookLink = in.readString();
        uGoogleLink = in.readString();
        amId = in.readString();
        amUId = in.readString();
        amCatId = in.readString();
        amType = in.readString();
        amTitle = in.readString();
        amPrice = in.readString();
        amDescription = in.readString();
        amAuthor = in.readString();
        amAuthorType = in.readString();
        amQuality = in.readString();
        amMarked = in.readString();
        amPages = in.readString();
        amTearwear = in.readString();
        amStatus = in.readString();
        amCreatedDate = in.readString();
        amTopicName = in.readString();
        amNoOfPage = in.readString();
        amNoOfDiagram = in.readString();
        amDuration = in.readString();
        amContentBeProvide = in.readString();
        amAssignmentRequest = in.readString();
        bId = in.readString();
        bUserId = in.readString();
        bFromUserId = in.readString();
        bStatus = in.readString();
        // Last read. The number of reads here must equal the number of writes in writeToParcel;
        // otherwise any data that follows this object in the same Parcel is read from the wrong
        // position.
        bCreatedDate = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds the object from a Parcel, for
     * example from Intent extras or a Bundle, so it must stay public, static and named exactly
     * CREATOR.
     */
    public static final Creator<GetAllChatModel> CREATOR = new Creator<GetAllChatModel>() {
        @Override
        public GetAllChatModel createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes this object's 56 strings from
            // the Parcel's current position.
            return new GetAllChatModel(in);
        }

        @Override
        public GetAllChatModel[] newArray(int size) {
            return new GetAllChatModel[size];
        }
    };

    /**
     * Getters follow alphabetical order, not Parcel order. They return the same public fields that
     * Gson fills, so a value set directly or through a setter is what they return.
     */
    public String getAmAssignmentRequest() {
        return amAssignmentRequest;
    }

    public String getAmAuthor() {
        return amAuthor;
    }

    public String getAmAuthorType() {
        return amAuthorType;
    }

    public String getAmCatId() {
        return amCatId;
    }

    public String getAmContentBeProvide() {
        return amContentBeProvide;
    }

    public String getAmCreatedDate() {
        return amCreatedDate;
    }

    public String getAmDescription() {
        return amDescription;
    }

    public String getAmDuration() {
        return amDuration;
    }

    public String getAmId() {
        return amId;
    }

    public String getAmMarked() {
        return amMarked;
    }

    public String getAmNoOfDiagram() {
        return amNoOfDiagram;
    }

    public String getAmNoOfPage() {
        return amNoOfPage;
    }

    public String getAmPages() {
        return amPages;
    }

    public String getAmPrice() {
        return amPrice;
    }

    public String getAmQuality() {
        return amQuality;
    }

    public String getAmStatus() {
        return amStatus;
    }

    public String getAmTearwear() {
        return amTearwear;
    }

    public String getAmTitle() {
        return amTitle;
    }

    public String getAmTopicName() {
        return amTopicName;
    }

    public String getAmType() {
        return amType;
    }

    public String getAmUId() {
        return amUId;
    }

    public String getBCreatedDate() {
        return bCreatedDate;
    }

    public String getBFromUserId() {
        return bFromUserId;
    }

    public String getBId() {
        return bId;
    }

    public String getBStatus() {
        return bStatus;
    }

    public String getBUserId() {
        return bUserId;
    }

    public String getCmDate() {
        return cmDate;
    }

    public String getCmId() {
        return cmId;
    }

    public String getCmMessage() {
        return cmMessage;
    }

    public String getCmMessageType() {
        return cmMessageType;
    }

    public String getCmRead() {
        return cmRead;
    }

    public String getCmReceiverId() {
        return cmReceiverId;
    }

    public String getCmRelatedId() {
        return cmRelatedId;
    }

    public String getCmSenderId() {
        return cmSenderId;
    }

    public String getCmStatus() {
        return cmStatus;
    }

    public String getCmType() {
        return cmType;
    }

    /**
     * Returns the raw text: an age sent as the JSON number 30 comes back as "30", and parsing it
     * is up to the caller.
     */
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

    /**
     * Setters only assign, with no validation, trimming or conversion; passing null clears the
     * field, and writeToParcel then writes it as a null string.
     */
    public void setAmAssignmentRequest(String amAssignmentRequest) {
        this.amAssignmentRequest = amAssignmentRequest;
    }

    public void setAmAuthor(String amAuthor) {
        this.amAuthor = amAuthor;
    }

    public void setAmAuthorType(String amAuthorType) {
        this.amAuthorType = amAuthorType;
    }

    public void setAmCatId(String amCatId) {
        this.amCatId = amCatId;
    }

    public void setAmContentBeProvide(String amContentBeProvide) {
        this.amContentBeProvide = amContentBeProvide;
    }

    public void setAmCreatedDate(String amCreatedDate) {
        this.amCreatedDate = amCreatedDate;
    }

    public void setAmDescription(String amDescription) {
        this.amDescription = amDescription;
    }

    public void setAmDuration(String amDuration) {
        this.amDuration = amDuration;
    }

    public void setAmId(String amId) {
        this.amId = amId;
    }

    public void setAmMarked(String amMarked) {
        this.amMarked = amMarked;
    }

    public void setAmNoOfDiagram(String amNoOfDiagram) {
        this.amNoOfDiagram = amNoOfDiagram;
    }

    public void setAmNoOfPage(String amNoOfPage) {
        this.amNoOfPage = amNoOfPage;
    }

    public void setAmPages(String amPages) {
        this.amPages = amPages;
    }

    public void setAmPrice(String amPrice) {
        this.amPrice = amPrice;
    }

    public void setAmQuality(String amQuality) {
        this.amQuality = amQuality;
    }

    public void setAmStatus(String amStatus) {
        this.amStatus = amStatus;
    }

    public void setAmTearwear(String amTearwear) {
        this.amTearwear = amTearwear;
    }

    public void setAmTitle(String amTitle) {
        this.amTitle = amTitle;
    }

    public void setAmTopicName(String amTopicName) {
        this.amTopicName = amTopicName;
    }

    public void setAmType(String amType) {
        this.amType = amType;
    }

    public void setAmUId(String amUId) {
        this.amUId = amUId;
    }

    public void setBCreatedDate(String bCreatedDate) {
        this.bCreatedDate = bCreatedDate;
    }

    public void setBFromUserId(String bFromUserId) {
        this.bFromUserId = bFromUserId;
    }

    public void setBId(String bId) {
        this.bId = bId;
    }

    public void setBStatus(String bStatus) {
        this.bStatus = bStatus;
    }

    public void setBUserId(String bUserId) {
        this.bUserId = bUserId;
    }

    public void setCmDate(String cmDate) {
        this.cmDate = cmDate;
    }

    public void setCmId(String cmId) {
        this.cmId = cmId;
    }

    public void setCmMessage(String cmMessage) {
        this.cmMessage = cmMessage;
    }

    public void setCmMessageType(String cmMessageType) {
        this.cmMessageType = cmMessageType;
    }

    public void setCmRead(String cmRead) {
        this.cmRead = cmRead;
    }

    public void setCmReceiverId(String cmReceiverId) {
        this.cmReceiverId = cmReceiverId;
    }

    public void setCmRelatedId(String cmRelatedId) {
        this.cmRelatedId = cmRelatedId;
    }

    public void setCmSenderId(String cmSenderId) {
        this.cmSenderId = cmSenderId;
    }

    public void setCmStatus(String cmStatus) {
        this.cmStatus = cmStatus;
    }

    public void setCmType(String cmType) {
        this.cmType = cmType;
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
     * Returns 0 because only strings are written; a nonzero value such as CONTENTS_FILE_DESCRIPTOR
     * is meant for contents that hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cmId);
        parcel.writeString(cmSenderId);
        parcel.writeString(cmReceiverId);
        parcel.writeString(cmMessage);
        parcel.writeString(cmMessageType);
        parcel.writeString(cmDate);
        parcel.writeString(cmStatus);
        parcel.writeString(cmRelatedId);
        parcel.writeString(cmType);
        parcel.writeString(cmRead);
        parcel.writeString(uId);
        parcel.writeString(uUsername);
        parcel.writeString(uEmail);
        parcel.writeString(uPhone);
        parcel.writeString(uGender);
        parcel.writeString(uWalletAmount);
        parcel.writeString(uPassword);
        parcel.writeString(uFbId);
        parcel.writeString(uGoogleId);
        parcel.writeString(uAvatar);
        parcel.writeString(uAge);
        parcel.writeString(uCity);
        parcel.writeString(uStatus);
        parcel.writeString(uFcmToken);
        parcel.writeString(uCreatedDate);
        parcel.writeString(uPhoneVerified);
        parcel.writeString(uEmailVerified);
        parcel.writeString(uNumberInAds);
        parcel.writeString(uFacebookLink);
        parcel.writeString(uGoogleLink);
        parcel.writeString(amId);
        parcel.writeString(amUId);
        parcel.writeString(amCatId);
        parcel.writeString(amType);
        parcel.writeString(amTitle);
        parcel.writeString(amPrice);
        parcel.writeString(amDescription);
        parcel.writeString(amAuthor);
        parcel.writeString(amAuthorType);
        parcel.writeString(amQuality);
        parcel.writeString(amMarked);
        parcel.writeString(amPages);
        parcel.writeString(amTearwear);
        parcel.writeString(amStatus);
        parcel.writeString(amCreatedDate);
        parcel.writeString(amTopicName);
        parcel.writeString(amNoOfPage);
        parcel.writeString(amNoOfDiagram);
        parcel.writeString(amDuration);
        parcel.writeString(amContentBeProvide);
        parcel.writeString(amAssignmentRequest);
        parcel.writeString(bId);
        parcel.writeString(bUserId);
        parcel.writeString(bFromUserId);
        parcel.writeString(bStatus);
        // Written last, so anything a caller writes to the same Parcel after this object comes
        // right after bCreatedDate.
        parcel.writeString(bCreatedDate);
    }
}
