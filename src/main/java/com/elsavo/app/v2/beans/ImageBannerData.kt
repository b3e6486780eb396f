package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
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
     * The JSON payloads are read as strings and parsed back to
     * JsonElement. The order must match writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<ImageBannerData> {
        override fun createFromParcel(parcel: Parcel): ImageBannerData = ImageBannerData(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()?.let { JsonParser().parse(it) },
            parcel.readString()?.let { JsonParser().parse(it) },
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<ImageBannerData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.image)
        out.writeString(this.actionType)
        // The JSON payloads are written as their JSON text, or as a null string when absent.
        // createFromParcel parses that text back.
        out.writeString(this.actionData?.toString())
        out.writeString(this.trackingParams?.toString())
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
