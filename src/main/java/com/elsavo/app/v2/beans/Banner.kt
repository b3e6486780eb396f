/*
 * Holds one banner as Gson reads it through the SerializedName keys, and carries it between
 * Android components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so the two must change together. JsonElement fields travel as JSON
 * text and are parsed back on read. The nullable Int and the nested ImpressionTrackingData are
 * each written after a 0/1 presence flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2

data class Banner(
    @SerializedName("Image") val imageURL: String?,
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("SubHeading") val subHeading: String? = null,
    @SerializedName("ActionType") val actionType: String?,
    @SerializedName("HeadingV2") val headingV2: TextData2? = null,
    @SerializedName("SubHeadingV2") val subHeadingV2: TextData2? = null,
    @SerializedName("ActionData") val actionData: JsonElement?,
    @SerializedName("TrackingParams") val actionTrackingParams: JsonElement?,
    @SerializedName("CommercialName") val commercialName: String?,
    @SerializedName("Id") val bannerId: Int?,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null,
) : Parcelable {
    /**
     * Reads the four strings, then the two serialized TextData2 values, then parses the two JSON
     * strings back; a null string stays null and is not parsed. For the id, a flag of 0 yields
     * null without reading further, otherwise the next int is the id, so flags 1 then 42 give
     * bannerId 42.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as TextData2?,
        parcel.readSerializable() as TextData2?,
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt().takeIf { it != 0 }?.let { _ -> ImpressionTrackingData.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageURL)
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        parcel.writeString(actionType)
        parcel.writeSerializable(headingV2)
        parcel.writeSerializable(subHeadingV2)
        parcel.writeString(actionData?.toString())
        parcel.writeString(actionTrackingParams?.toString())
        parcel.writeString(commercialName)
        // The flag comes first so that a null id can be told apart from a real id of 0.
        if (bannerId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(bannerId)
        }
        parcel.writeInt(impressionTrackingData?.let { 1 } ?: 0)
        impressionTrackingData?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            return Banner(parcel)
        }

        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }

}
