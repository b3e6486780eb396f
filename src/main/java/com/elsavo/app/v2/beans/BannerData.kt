package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class BannerData(
    @SerializedName("BannerType") val bannerType: String? = null,
    @SerializedName("BannerSectionData") val bannerSectionData: JsonElement? = null
) : Parcelable {
    /**
     * Must mirror writeToParcel: the type string, then the section data as JSON text.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()?.let { JsonParser.parseString(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerType)
        // The JsonElement is written as its JSON text, which the reader parses back.
        parcel.writeString(bannerSectionData?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerData> {
        override fun createFromParcel(parcel: Parcel): BannerData {
            return BannerData(parcel)
        }

        override fun newArray(size: Int): Array<BannerData?> {
            return arrayOfNulls(size)
        }
    }

}
