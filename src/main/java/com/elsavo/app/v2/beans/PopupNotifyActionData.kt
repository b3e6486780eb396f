/*
 * Holds the content of a notify-style popup: a message and image URL, text and color strings for
 * an outer and an inner box, and an optional CTA. Gson fills it using the annotated keys, several
 * of which differ from the property names, such as OuterBackgroundColor for outerBoxBgColor. The
 * eight strings are parceled in declaration order with the CTA last through writeParcelable, and
 * the Parcel constructor reads them back in that same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

class PopupNotifyActionData(
        @SerializedName(
                "Message"
        ) val message: String? = null,
        @SerializedName(
                "ImageUrl"
        ) val imageUrl: String? = null,
        @SerializedName(
                "OuterBackgroundColor"
        ) val outerBoxBgColor: String? = null,
        @SerializedName(
                "MessageTextColor"
        ) val outerBoxFontColor: String? = null,
        @SerializedName(
                "InnerText"
        ) val innerBoxText: String? = null,
        @SerializedName(
                "InnerSubtext"
        ) val innerBoxSubtext: String? = null,
        @SerializedName(
                "InnerBackgroundColor"
        ) val innerBoxBgColor: String? = null,
        @SerializedName(
                "InnerTextColor"
        ) val innerBoxFontColor: String? = null,
        @SerializedName(
                "CTA"
        ) val cta: CTA? = null
) : Parcelable {
    /**
     * The values carry no tags, so the eight readString calls must match the writes in
     * writeToParcel one for one. readParcelable then uses this class's class loader to load the
     * CTA class named in the parcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(PopupNotifyActionData::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(imageUrl)
        parcel.writeString(outerBoxBgColor)
        parcel.writeString(outerBoxFontColor)
        parcel.writeString(innerBoxText)
        parcel.writeString(innerBoxSubtext)
        parcel.writeString(innerBoxBgColor)
        parcel.writeString(innerBoxFontColor)
        // A null cta is written as a null entry, which readParcelable returns as null in the
        // constructor.
        parcel.writeParcelable(cta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupNotifyActionData> {
        override fun createFromParcel(parcel: Parcel): PopupNotifyActionData {
            return PopupNotifyActionData(parcel)
        }

        override fun newArray(size: Int): Array<PopupNotifyActionData?> {
            return arrayOfNulls(size)
        }
    }


}
