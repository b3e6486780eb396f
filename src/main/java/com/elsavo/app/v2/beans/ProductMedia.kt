/*
 * Describes one media item of a product (an image URL, a video URL, a ratio and video tracking
 * parameters), read by Gson from JSON and passed between Android components as a Parcelable. The
 * two strings are written as they are. The ratio and the nested VideoTrackingParams are each
 * preceded by a presence int, and the private Parcel constructor reads the same sequence back in
 * the same order. Every field defaults to null, so Gson or callers may leave any of them out.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ProductMedia(

    @SerializedName(value = "Image")
    val imageUrl: String?=null,

    @SerializedName(value = "VideoUrl")
    val videoUrl: String?=null,

    @SerializedName(value = "Ratio")
    private val ratio: Double?=null,

    @SerializedName(value = "VideoTrackingParams")
    val videoTrackingParams: VideoTrackingParams?=null

) : Parcelable {


    /**
     * VideoTrackingParams is read through its own CREATOR right after its presence flag, because
     * writeToParcel writes it inline with no class name; it must consume exactly what its own
     * writeToParcel produced at the end of this object's data.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt()==0) null else parcel.readDouble(),
        if(parcel.readInt()==0) null else VideoTrackingParams.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductMedia) return false

        if (imageUrl != other.imageUrl) return false
        if (videoUrl != other.videoUrl) return false
        if (ratio != other.ratio) return false
        if (videoTrackingParams != other.videoTrackingParams) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageUrl?.hashCode() ?: 0
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + (ratio?.hashCode() ?: 0)
        result = 31 * result + (videoTrackingParams?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductMedia(imageUrl=$imageUrl, videoUrl=$videoUrl, ratio=$ratio, videoTrackingParams=$videoTrackingParams)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(videoUrl)
        if(ratio==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(ratio)
        }
        if(videoTrackingParams==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            videoTrackingParams.writeToParcel(parcel,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductMedia> {
        override fun createFromParcel(parcel: Parcel): ProductMedia {
            return ProductMedia(parcel)
        }

        override fun newArray(size: Int): Array<ProductMedia?> {
            return arrayOfNulls(size)
        }
    }
}
