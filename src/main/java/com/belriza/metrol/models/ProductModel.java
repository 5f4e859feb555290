/*
 * Holds one record parsed by Gson from a flat JSON object whose keys mix item fields (am_),
 * favourite-link fields (fav_), user fields (u_), a cat_parent_cat string and a nested media list.
 * The record can also travel between Android components as a Parcelable. Every scalar is kept as a
 * String, so values such as price, pages or wallet amount are stored unparsed and callers convert
 * them. Gson sets the public fields by their SerializedName keys. On the Parcel path,
 * writeToParcel runs on one side, and CREATOR then the Parcel constructor run on the other. Those
 * two share a fixed positional layout of 46 strings followed by the media list, and that layout is
 * their only contract.
 */
package com.belriza.metrol.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductModel implements Parcelable
{

    @Expose
    @SerializedName("am_id")
    public String amId;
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
     * These four fav_ keys come in the same flat object as the item keys, and all four stay null
     * when the response carries none of them.
     */
    @Expose
    @SerializedName("fav_id")
    public String favId;
    @Expose
    @SerializedName("fav_u_id")
    public String favUId;
    @Expose
    @SerializedName("fav_related_id")
    public String favRelatedId;
    @Expose
    @SerializedName("fav_type")
    public String favType;
    /**
     * The same u_ keys also appear in ProfileModel, but the two classes are filled and parcelled
     * independently. A field added to one is not seen by the other.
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
    @Expose
    @SerializedName("u_created_date")
    public String uCreatedDate;



    /**
     * These five user fields are written and read as one block right after uCreatedDate in the
     * parcel as well.
     */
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
     * Fields from amTopicName to amAssignmentRequest are parcelled after the user block, not next
     * to the other am_ fields. Declaration order has no effect on the parcel layout; only the
     * write and read sequences set it.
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
     * Uses an underscore name unlike its neighbours, and its getter and setter follow that name.
     * It is the last string written to and read from the parcel, just before media.
     */
    @Expose
    @SerializedName("cat_parent_cat")
    public String cat_parent_cat;

    /**
     * Gives Gson and other callers an instance with every field null. Only CREATOR uses the Parcel
     * constructor.
     */
    public ProductModel() {
    }

    /**
     * Getters and setters only read and write the public fields, which callers may also touch
     * directly. Neither path validates or trims the value.
     */
    public String getCat_parent_cat() {
        return cat_parent_cat;
    }

    public void setCat_parent_cat(String cat_parent_cat) {
        this.cat_parent_cat = cat_parent_cat;
    }

    public String getAmAssignmentRequest() {
        return amAssignmentRequest;
    }

    public void setAmAssignmentRequest(String amAssignmentRequest) {
        this.amAssignmentRequest = amAssignmentRequest;
    }

    public String getAmTopicName() {
        return amTopicName;
    }

    public void setAmTopicName(String amTopicName) {
        this.amTopicName = amTopicName;
    }

    public String getAmNoOfPage() {
        return amNoOfPage;
    }

    public void setAmNoOfPage(String amNoOfPage) {
        this.amNoOfPage = amNoOfPage;
    }

    public String getAmNoOfDiagram() {
        return amNoOfDiagram;
    }

    public void setAmNoOfDiagram(String amNoOfDiagram) {
        this.amNoOfDiagram = amNoOfDiagram;
    }

    public String getAmDuration() {
        return amDuration;
    }

    public void setAmDuration(String amDuration) {
        this.amDuration = amDuration;
    }

    public String getAmContentBeProvide() {
        return amContentBeProvide;
    }

    public void setAmContentBeProvide(String amContentBeProvide) {
        this.amContentBeProvide = amContentBeProvide;
    }
    /**
     * Filled from the JSON media array. It stays null when the key is absent, while an empty JSON
     * array gives an empty list, so callers must check for null before iterating.
     */
    @Expose
    @SerializedName("media")
    public List<MediaModel> media = null;

    public String getAmId() {
        return amId;
    }

    public void setAmId(String amId) {
        this.amId = amId;
    }

    public String getAmUId() {
        return amUId;
    }

    public void setAmUId(String amUId) {
        this.amUId = amUId;
    }

    public String getAmCatId() {
        return amCatId;
    }

    public void setAmCatId(String amCatId) {
        this.amCatId = amCatId;
    }

    public String getAmType() {
        return amType;
    }

    public void setAmType(String amType) {
        this.amType = amType;
    }

    public String getAmTitle() {
        return amTitle;
    }

    public void setAmTitle(String amTitle) {
        this.amTitle = amTitle;
    }

    public String getAmPrice() {
        return amPrice;
    }

    public void setAmPrice(String amPrice) {
        this.amPrice = amPrice;
    }

    public String getAmDescription() {
        return amDescription;
    }

    public void setAmDescription(String amDescription) {
        this.amDescription = amDescription;
    }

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

    public String getAmQuality() {
        return amQuality;
    }

    public void setAmQuality(String amQuality) {
        this.amQuality = amQuality;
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

    public String getAmTearwear() {
        return amTearwear;
    }

    public void setAmTearwear(String amTearwear) {
        this.amTearwear = amTearwear;
    }

    public String getAmStatus() {
        return amStatus;
    }

    public void setAmStatus(String amStatus) {
        this.amStatus = amStatus;
    }

    public String getAmCreatedDate() {
        return amCreatedDate;
    }

    public void setAmCreatedDate(String amCreatedDate) {
        this.amCreatedDate = amCreatedDate;
    }

    public String getFavId() {
        return favId;
    }

    public void setFavId(String favId) {
        this.favId = favId;
    }

    public String getFavUId() {
        return favUId;
    }

    public void setFavUId(String favUId) {
        this.favUId = favUId;
    }

    public String getFavRelatedId() {
        return favRelatedId;
    }

    public void setFavRelatedId(String favRelatedId) {
        this.favRelatedId = favRelatedId;
    }

    public String getFavType() {
        return favType;
    }

    public void setFavType(String favType) {
        this.favType = favType;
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

    public String getUWalletAmount() {
        return uWalletAmount;
    }

    public void setUWalletAmount(String uWalletAmount) {
        this.uWalletAmount = uWalletAmount;
    }

    public String getUPassword() {
        return uPassword;
    }

    public void setUPassword(String uPassword) {
        this.uPassword = uPassword;
    }

    public String getUFbId() {
        return uFbId;
    }

    public void setUFbId(String uFbId) {
        this.uFbId = uFbId;
    }

    public String getUGoogleId() {
        return uGoogleId;
    }

    public void setUGoogleId(String uGoogleId) {
        this.uGoogleId = uGoogleId;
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

    public String getUFcmToken() {
        return uFcmToken;
    }

    public void setUFcmToken(String uFcmToken) {
        this.uFcmToken = uFcmToken;
    }

    public String getUCreatedDate() {
        return uCreatedDate;
    }

    public void setUCreatedDate(String uCreatedDate) {
        this.uCreatedDate = uCreatedDate;
    }

    public String getUPhoneVerified() {
        return uPhoneVerified;
    }

    public void setUPhoneVerified(String uPhoneVerified) {
        this.uPhoneVerified = uPhoneVerified;
    }

    public String getUEmailVerified() {
        return uEmailVerified;
    }

    public void setUEmailVerified(String uEmailVerified) {
        this.uEmailVerified = uEmailVerified;
    }

    public String getUNumberInAds() {
        return uNumberInAds;
    }

    public void setUNumberInAds(String uNumberInAds) {
        this.uNumberInAds = uNumberInAds;
    }

    public String getUFacebookLink() {
        return uFacebookLink;
    }

    public void setUFacebookLink(String uFacebookLink) {
        this.uFacebookLink = uFacebookLink;
    }

    public String getUGoogleLink() {
        return uGoogleLink;
    }

    public void setUGoogleLink(String uGoogleLink) {
        this.uGoogleLink = uGoogleLink;
    }

    public List<MediaModel> getMedia() {
        return media;
    }

    /**
     * Stores the list reference as given. writeToParcel later writes whatever the list holds at
     * that moment.
     */
    public void setMedia(List<MediaModel> media) {
        this.media = media;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances. createFromParcel
     * hands the whole parcel to the Parcel constructor, which must consume exactly what
     * writeToParcel produced.
     */
    public static final Creator<ProductModel> CREATOR = new Creator<ProductModel>() {
        @Override
        public ProductModel createFromParcel(Parcel source) {
            return new ProductModel(source);
        }

        @Override
        public ProductModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for example three null
            // entries for size 3.
            return new ProductModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no file descriptors or other special objects are flagged in the written
        // content.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Item block: fifteen strings, amId through amCreatedDate, which the reader takes as
        // positions 1 to 15.
        dest.writeString(amId);
        dest.writeString(amUId);
        dest.writeString(amCatId);
        dest.writeString(amType);
        dest.writeString(amTitle);
        dest.writeString(amPrice);
        dest.writeString(amDescription);
        dest.writeString(amAuthor);
        dest.writeString(amAuthorType);
        dest.writeString(amQuality);
        dest.writeString(amMarked);
        dest.writeString(amPages);
        dest.writeString(amTearwear);
        dest.writeString(amStatus);
        dest.writeString(amCreatedDate);
        // Favourite block, positions 16 to 19.
        dest.writeString(favId);
        dest.writeString(favUId);
        dest.writeString(favRelatedId);
        dest.writeString(favType);
        // User block, positions 20 to 34. The order differs from ProfileModel's parcel: here
        // uWalletAmount comes before uPassword, but there it follows uCreatedDate, so the two
        // layouts are not interchangeable.
        dest.writeString(uId);
        dest.writeString(uUsername);
        dest.writeString(uEmail);
        dest.writeString(uPhone);
        dest.writeString(uGender);
        dest.writeString(uWalletAmount);
        dest.writeString(uPassword);
        dest.writeString(uFbId);
        dest.writeString(uGoogleId);
        dest.writeString(uAvatar);
        dest.writeString(uAge);
        dest.writeString(uCity);
        dest.writeString(uStatus);
        dest.writeString(uFcmToken);
        dest.writeString(uCreatedDate);

        // Positions 35 to 39.
        dest.writeString(uPhoneVerified);
        dest.writeString(uEmailVerified);
        dest.writeString(uNumberInAds);
        dest.writeString(uFacebookLink);
        dest.writeString(uGoogleLink);

        // Positions 40 to 44, then amAssignmentRequest and cat_parent_cat at 45 and 46. Inserting
        // a field anywhere shifts every later position, so the constructor needs the matching read
        // at the same spot.
        dest.writeString(amTopicName);
        dest.writeString(amNoOfPage);
        dest.writeString(amNoOfDiagram);
        dest.writeString(amDuration);
        dest.writeString(amContentBeProvide);

        dest.writeString(amAssignmentRequest);
        dest.writeString(cat_parent_cat);

        // writeTypedList writes the element count and then each MediaModel through its own
        // writeToParcel, which requires MediaModel to be Parcelable. A null list is written as a
        // null marker.
        dest.writeTypedList(media);

    }

    /**
     * Rebuilds the record by reading in exactly writeToParcel's order. One missing or extra read
     * misaligns every later field and starts the media read at the wrong offset.
     */
    public ProductModel(Parcel in) {

        // Positions 1 to 15, the item block, followed by the favourite block at 16 to 19 and the
        // user block at 20 to 34.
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
        favId = in.readString();
        favUId = in.readString();
        favRelatedId = in.readString();
        favType = in.readString();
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


        // Positions 35 to 39, matching the writes that follow uCreatedDate.
        uPhoneVerified = in.readString();
        uEmailVerified = in.readString();
        uNumberInAds = in.readString();
        uFacebookLink = in.readString();
        uGoogleLink = in.readString();

        // Positions 40 to 46, ending with cat_parent_cat, so the media list starts right after.
        amTopicName = in.readString();
        amNoOfPage = in.readString();
        amNoOfDiagram = in.readString();
        amDuration = in.readString();
        amContentBeProvide = in.readString();

        amAssignmentRequest = in.readString();
        cat_parent_cat = in.readString();

        // createTypedArrayList reads the count that writeTypedList wrote and builds each element
        // with MediaModel.CREATOR. A list written as null comes back as null, not as an empty
        // list.
        media = in.createTypedArrayList(MediaModel.CREATOR);
    }
}
