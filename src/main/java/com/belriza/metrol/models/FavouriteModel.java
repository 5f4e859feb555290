/*
 * Holds one record that joins fav_-prefixed keys with am_-prefixed keys and a media list, decoded
 * by Gson and moved between Android components as a Parcelable. Every scalar is kept as a String,
 * so numeric values arrive as text and need parsing before use. Gson fills fields by JSON key,
 * while the parcel round trip depends only on position, which ties writeToParcel to the Parcel
 * constructor field for field. Only the Parcel constructor is declared, so callers cannot create
 * an instance with new and no arguments.
 */
package com.belriza.metrol.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavouriteModel implements Parcelable {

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
    /**
     * Gson stores a JSON number such as 150.5 as the text "150.5". Parse it before any arithmetic,
     * and expect null when am_price is absent.
     */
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
    /**
     * The null initializer only restates the default. The field stays null unless the JSON carries
     * media or the parcel held a non-null list.
     */
    @Expose
    @SerializedName("media")
    public List<MediaModel> media = null;

    public String getAmAuthor() {
        return amAuthor;
    }

    public String getAmAuthorType() {
        return amAuthorType;
    }

    public String getAmCatId() {
        return amCatId;
    }

    public String getAmDescription() {
        return amDescription;
    }

    public String getAmId() {
        return amId;
    }

    public String getAmMarked() {
        return amMarked;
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

    public String getAmType() {
        return amType;
    }

    public String getAmUId() {
        return amUId;
    }

    public String getFavId() {
        return favId;
    }

    public String getFavRelatedId() {
        return favRelatedId;
    }

    public String getFavType() {
        return favType;
    }

    public String getFavUId() {
        return favUId;
    }

    public List<MediaModel> getMedia() {
        return media;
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

    public void setAmDescription(String amDescription) {
        this.amDescription = amDescription;
    }

    public void setAmId(String amId) {
        this.amId = amId;
    }

    public void setAmMarked(String amMarked) {
        this.amMarked = amMarked;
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

    public void setAmType(String amType) {
        this.amType = amType;
    }

    public void setAmUId(String amUId) {
        this.amUId = amUId;
    }

    public void setFavId(String favId) {
        this.favId = favId;
    }

    public void setFavRelatedId(String favRelatedId) {
        this.favRelatedId = favRelatedId;
    }

    public void setFavType(String favType) {
        this.favType = favType;
    }

    public void setFavUId(String favUId) {
        this.favUId = favUId;
    }

    public void setMedia(List<MediaModel> media) {
        this.media = media;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eighteen strings in declaration order and then the media list last. The Parcel
     * constructor must read them in this same order, because a parcel holds no field names, and
     * one shifted write moves every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.favId);
        dest.writeString(this.favUId);
        dest.writeString(this.favRelatedId);
        dest.writeString(this.favType);
        dest.writeString(this.amId);
        dest.writeString(this.amUId);
        dest.writeString(this.amCatId);
        dest.writeString(this.amType);
        dest.writeString(this.amTitle);
        dest.writeString(this.amPrice);
        dest.writeString(this.amDescription);
        dest.writeString(this.amAuthor);
        dest.writeString(this.amAuthorType);
        dest.writeString(this.amQuality);
        dest.writeString(this.amMarked);
        dest.writeString(this.amPages);
        dest.writeString(this.amTearwear);
        dest.writeString(this.amStatus);
        // Writes the element count, or -1 when media is null, then each element through
        // MediaModel's own writeToParcel.
        dest.writeTypedList(this.media);
    }

    /**
     * Mirrors writeToParcel step for step. readString returns null wherever a null was written, so
     * absent values stay absent after the round trip.
     */
    public FavouriteModel(Parcel in) {
        this.favId = in.readString();
        this.favUId = in.readString();
        this.favRelatedId = in.readString();
        this.favType = in.readString();
        this.amId = in.readString();
        this.amUId = in.readString();
        this.amCatId = in.readString();
        this.amType = in.readString();
        this.amTitle = in.readString();
        this.amPrice = in.readString();
        this.amDescription = in.readString();
        this.amAuthor = in.readString();
        this.amAuthorType = in.readString();
        this.amQuality = in.readString();
        this.amMarked = in.readString();
        this.amPages = in.readString();
        this.amTearwear = in.readString();
        this.amStatus = in.readString();
        // Reads the count written above: -1 rebuilds null, 0 gives an empty ArrayList, and any
        // other count rebuilds each item through MediaModel.CREATOR.
        this.media = in.createTypedArrayList(MediaModel.CREATOR);
    }

    /**
     * Android finds this field by the exact name CREATOR when it unparcels the class, so it must
     * stay public, static and final.
     */
    public static final Parcelable.Creator<FavouriteModel> CREATOR = new Parcelable.Creator<FavouriteModel>() {
        @Override
        public FavouriteModel createFromParcel(Parcel source) {
            return new FavouriteModel(source);
        }

        // Returns an array of the requested length with every slot null.
        @Override
        public FavouriteModel[] newArray(int size) {
            return new FavouriteModel[size];
        }
    };
}
