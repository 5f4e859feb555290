/*
 * Carries one media entry as Gson maps it from JSON: its id, link, name, status and order, plus
 * the id and type of the record it belongs to. It also implements Parcelable so instances can pass
 * between Android components. writeToParcel flattens the seven strings, and the Parcel
 * constructor, reached through CREATOR, reads them back.
 */
package com.belriza.metrol.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaModel implements Parcelable {

    @Expose
    @SerializedName("m_id")
    public String mId;
    @Expose
    @SerializedName("m_related_id")
    public String mRelatedId;
    @Expose
    @SerializedName("m_related_type")
    public String mRelatedType;
    @Expose
    @SerializedName("m_media_url")
    public String mMediaUrl;
    @Expose
    @SerializedName("m_media_name")
    public String mMediaName;
    @Expose
    @SerializedName("m_status")
    public String mStatus;
    @Expose
    @SerializedName("m_order")
    public String mOrder;

    /**
     * The empty constructor lets Gson and callers create an instance and fill its fields
     * afterwards.
     */
    public MediaModel()
    {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering or adding a field on
     * only one side would shift every later value into the wrong field.
     */
    public MediaModel(Parcel in) {
        mId = in.readString();
        mRelatedId = in.readString();
        mRelatedType = in.readString();
        mMediaUrl = in.readString();
        mMediaName = in.readString();
        mStatus = in.readString();
        mOrder = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild MediaModel objects and arrays
     * from a Parcel.
     */
    public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel in) {
            return new MediaModel(in);
        }

        @Override
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };

    public String getMId() {
        return mId;
    }

    public void setMId(String mId) {
        this.mId = mId;
    }

    public String getMRelatedId() {
        return mRelatedId;
    }

    public void setMRelatedId(String mRelatedId) {
        this.mRelatedId = mRelatedId;
    }

    public String getMRelatedType() {
        return mRelatedType;
    }

    public void setMRelatedType(String mRelatedType) {
        this.mRelatedType = mRelatedType;
    }

    public String getMMediaUrl() {
        return mMediaUrl;
    }

    public void setMMediaUrl(String mMediaUrl) {
        this.mMediaUrl = mMediaUrl;
    }

    public String getMMediaName() {
        return mMediaName;
    }

    public void setMMediaName(String mMediaName) {
        this.mMediaName = mMediaName;
    }

    public String getMStatus() {
        return mStatus;
    }

    public void setMStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public String getMOrder() {
        return mOrder;
    }

    public void setMOrder(String mOrder) {
        this.mOrder = mOrder;
    }


    /**
     * Zero means the parcel holds no file descriptors, which fits because only strings are
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null, so a null field comes back as null when the constructor reads it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mRelatedId);
        dest.writeString(mRelatedType);
        dest.writeString(mMediaUrl);
        dest.writeString(mMediaName);
        dest.writeString(mStatus);
        dest.writeString(mOrder);
    }
}
