/*
 * Holds a labelled download entry (label, value, file name) plus free-form tracking JSON, and
 * parcels it as four strings in that fixed order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class DownloadInfoData(
    @SerializedName("Label")
    val label: String? = null,
    @SerializedName("Value")
    val value: String? = null,
    @SerializedName("FileName")
    val fileName: String? = null,
    @SerializedName("TrackingParams")
    val trackingParams: JsonElement? = null
) : Parcelable{
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(fileName)
        // The tracking value is written as its JSON text, so it can be parsed back. Null is
        // written as a null string, not skipped.
        parcel.writeString(trackingParams?.toString())
    }

    companion object CREATOR : Parcelable.Creator<DownloadInfoData> {
        /**
         * The arguments are positional, so they must stay in the order writeToParcel used. A null
         * tracking string yields null; otherwise the text is parsed back, e.g. {"a":1} returns as
         * an equal JsonObject.
         */
        override fun createFromParcel(parcel: Parcel): DownloadInfoData {
            return DownloadInfoData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()?.let { JsonParser().parse(it) }
                )
        }

        override fun newArray(size: Int): Array<DownloadInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
