/*
 * Holds the heading, subheading, image references and message for a generic modal, parsed from
 * JSON by Gson and parceled as five plain strings. writeToParcel and the Parcel constructor share
 * one order: heading, subHeading, headerImage, backgroundImage, message. The JSON key "Background"
 * fills backgroundImage.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GenericModalData(
    @SerializedName("Heading")
    val heading : String? = null,
    @SerializedName("SubHeading")
    val subHeading : String? = null,
    @SerializedName("HeaderImage")
    val headerImage : String? = null,
    @SerializedName("Background")
    val backgroundImage : String? = null,
    @SerializedName("Message")
    val message : String? = null
) : Parcelable{
    /**
     * Each readString can return null, which the nullable properties accept.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        parcel.writeString(headerImage)
        parcel.writeString(backgroundImage)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through the CREATOR name when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<GenericModalData> {
        override fun createFromParcel(parcel: Parcel): GenericModalData {
            return GenericModalData(parcel)
        }

        override fun newArray(size: Int): Array<GenericModalData?> {
            return arrayOfNulls(size)
        }
    }


}
