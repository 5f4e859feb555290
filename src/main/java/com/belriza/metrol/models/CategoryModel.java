/*
 * Represents one category record that Gson fills from JSON and that travels between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must handle fields in
 * exactly the same order, because a Parcel is read back by position. Thirteen strings and the
 * sub-category flag make the round trip. catRequestAssignment and id are not written, so a copy
 * rebuilt from a parcel has them as null and 0. toString returns only the name.
 */
package com.belriza.metrol.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryModel
        implements Parcelable {
    
    /**
     * Android finds this static field by the name CREATOR to rebuild instances; createFromParcel
     * hands the parcel to the Parcel constructor, and newArray only allocates an array whose slots
     * are all null.
     */
    public static final Parcelable.Creator<CategoryModel> CREATOR = new Parcelable.Creator<CategoryModel>() {
        @Override
        public CategoryModel createFromParcel(Parcel parcel) {
            return new CategoryModel(
                    parcel);
        }
        
        @Override
        public CategoryModel[] newArray(int i) {
            return new CategoryModel[i];
        }
    };
    @Expose
    @SerializedName("cat_id")
    public String catId;
    @Expose
    @SerializedName("cat_name")
    public String catName;
    @Expose
    @SerializedName("cat_slug")
    public String catSlug;
    @Expose
    @SerializedName("cat_desc")
    public String catDesc;
    @Expose
    @SerializedName("cat_image")
    public String catImage;
    @Expose
    @SerializedName("cat_parent_cat")
    public String catParentCat;
    @Expose
    @SerializedName("cat_type")
    public String catType;
    @Expose
    @SerializedName("cat_featured")
    public String catFeatured;
    @Expose
    @SerializedName("cat_is_menu")
    public String catIsMenu;
    @Expose
    @SerializedName("cat_is_home")
    public String catIsHome;
    @Expose
    @SerializedName("cat_status")
    public String catStatus;
    @Expose
    @SerializedName("cat_request_assignment")
    public String catRequestAssignment;
    @Expose
    @SerializedName("parent_cat_name")
    public String parentCatName;
    @Expose
    @SerializedName("parent_cat_id")
    public String parentCatId;
    /**
     * A primitive boolean, so it is false when has_sub_category is absent from the JSON; in a
     * parcel it travels as an int.
     */
    @Expose
    @SerializedName("has_sub_category")
    public boolean hasSUbCatFlag;

    /**
     * id has no SerializedName or Expose, is not parceled and has no accessor here, so it keeps
     * its default 0 unless it is assigned directly.
     */
    public int id;

    /**
     * Leaves every field at its default; Gson can use a no-argument constructor like this before
     * it fills the fields.
     */
    public CategoryModel() { }
    
    /**
     * Reads fields in the same sequence writeToParcel writes them; a read inserted, removed or
     * moved here without the matching write shifts every later value into the wrong field.
     */
    public CategoryModel ( Parcel parcel ) {
        this.catId = parcel.readString( );
        this.catName = parcel.readString( );
        this.catSlug = parcel.readString( );
        this.catDesc = parcel.readString( );
        this.catImage = parcel.readString( );
        this.catParentCat = parcel.readString( );
        this.catType = parcel.readString( );
        this.catFeatured = parcel.readString( );
        this.catIsMenu = parcel.readString( );
        this.catIsHome = parcel.readString( );
        this.catStatus = parcel.readString( );
        this.parentCatName = parcel.readString( );
        this.parentCatId = parcel.readString( );
        // Any int other than 1 reads as false; for example a true flag is written as 1 and reads
        // back true, and a false flag is written as 0 and reads back false.
        this.hasSUbCatFlag = parcel.readInt( ) == 1;
    }
    
    public String getCatDesc ( ) {
        return this.catDesc;
    }
    
    public String getCatFeatured ( ) {
        return this.catFeatured;
    }
    
    public String getCatId ( ) {
        return this.catId;
    }
    
    public String getCatImage ( ) {
        return this.catImage;
    }
    
    public String getCatIsHome ( ) {
        return this.catIsHome;
    }
    
    public String getCatIsMenu ( ) {
        return this.catIsMenu;
    }
    
    public String getCatName ( ) {
        return this.catName;
    }
    
    public String getCatParentCat ( ) {
        return this.catParentCat;
    }
    
    public String getCatRequestAssignment ( ) {
        return this.catRequestAssignment;
    }
    
    public String getCatSlug ( ) {
        return this.catSlug;
    }
    
    public String getCatStatus ( ) {
        return this.catStatus;
    }
    
    public String getCatType ( ) {
        return this.catType;
    }
    
    public String getParentCatId ( ) {
        return this.parentCatId;
    }
    
    public String getParentCatName ( ) {
        return this.parentCatName;
    }
    
    public boolean isHasSUbCatFlag ( ) {
        return this.hasSUbCatFlag;
    }
    
    public void setCatDesc ( String catDesc ) {
        this.catDesc = catDesc;
    }
    
    public void setCatFeatured ( String catFeatured ) {
        this.catFeatured = catFeatured;
    }
    
    public void setCatId ( String catId ) {
        this.catId = catId;
    }
    
    public void setCatImage ( String catImage ) {
        this.catImage = catImage;
    }
    
    public void setCatIsHome ( String catIsHome ) {
        this.catIsHome = catIsHome;
    }
    
    public void setCatIsMenu ( String catIsMenu ) {
        this.catIsMenu = catIsMenu;
    }
    
    public void setCatName ( String catName ) {
        this.catName = catName;
    }
    
    public void setCatParentCat ( String catParentCat ) {
        this.catParentCat = catParentCat;
    }
    
    public void setCatRequestAssignment ( String catRequestAssignment ) {
        this.catRequestAssignment = catRequestAssignment;
    }
    
    public void setCatSlug ( String catSlug ) {
        this.catSlug = catSlug;
    }
    
    public void setCatStatus ( String catStatus ) {
        this.catStatus = catStatus;
    }
    
    public void setCatType ( String catType ) {
        this.catType = catType;
    }
    
    public void setHasSUbCatFlag ( boolean hasSUbCatFlag ) {
        this.hasSUbCatFlag = hasSUbCatFlag;
    }
    
    public void setParentCatId ( String parentCatId ) {
        this.parentCatId = parentCatId;
    }
    
    public void setParentCatName ( String parentCatName ) {
        this.parentCatName = parentCatName;
    }
    
    /**
     * Returns catName alone, so converting a category to a string shows just its name, and this
     * returns null when the name was never set.
     */
    @Override
    public String toString ( ) {
        return this.catName;
    }
    
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents ( ) {
        return 0;
    }
    
    /**
     * The flags argument is ignored; the field order here is the contract that the Parcel
     * constructor follows.
     */
    @Override
    public void writeToParcel ( Parcel parcel , int i ) {
        parcel.writeString( this.catId );
        parcel.writeString( this.catName );
        parcel.writeString( this.catSlug );
        parcel.writeString( this.catDesc );
        parcel.writeString( this.catImage );
        parcel.writeString( this.catParentCat );
        parcel.writeString( this.catType );
        parcel.writeString( this.catFeatured );
        parcel.writeString( this.catIsMenu );
        parcel.writeString( this.catIsHome );
        parcel.writeString( this.catStatus );
        parcel.writeString( this.parentCatName );
        parcel.writeString( this.parentCatId );
        // Written last, matching the final readInt in the Parcel constructor.
        parcel.writeInt( this.hasSUbCatFlag ? 1 : 0 );
    }
}
