package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * A banner with raw JSON action and tracking payloads. Only image, actionType, actionData and
 * trackingParams have defaults, so commercialName and bannerId must always be supplied.
 */
data class ImageBannerData(
    @SerializedName("Image")
    val image: String? = null,
    @SerializedName("ActionType")
    val actionType: String? = null,
    @SerializedName("ActionData")
    val actionData: JsonElement? = null,
    @SerializedName("TrackingParams")
    val trackingParams: JsonElement? = null,
    @SerializedName("CommercialName")
    val commercialName: String?,
    @SerializedName("Id")
    val bannerId: Int?
) : Parcelable {
    /**
     * The JSON payloads go through readValue with this class's loader and are cast back to
     * JsonElement. The order must match writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<ImageBannerData> {
        override fun createFromParcel(parcel: Parcel): ImageBannerData = ImageBannerData(
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(ImageBannerData::class.java.classLoader) as JsonElement?,
            parcel.readValue(ImageBannerData::class.java.classLoader) as JsonElement?,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<ImageBannerData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.image)
        out.writeString(this.actionType)
        // writeValue picks its encoding from the runtime type of the value and writes a type tag
        // first. readValue depends on that tag.
        out.writeValue(this.actionData)
        out.writeValue(this.trackingParams)
        out.writeString(this.commercialName)
        // The banner id uses a presence flag, so an id of 0 stays distinct from a missing id.
        if (this.bannerId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.bannerId)
        }
    }
}
