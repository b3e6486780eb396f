/*
 * Holds the title, subtitle and button labels of a tip dialog, read from JSON by Gson and passed
 * through Android Parcel. Titles travel as Parcelable AppMessage values, labels as strings, and
 * the parcel constructor reads them in the order writeToParcel writes them.
 */
package com.application.services.partner.statistics.data

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.order.AppMessage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TipInfo(

    @Expose @SerializedName("title")
    val title:AppMessage?,

    @Expose @SerializedName("subtitle")
    val subTitle:AppMessage?,

    @Expose @SerializedName("positiveBtnText")
    val positiveBtnText:String?,

    @Expose @SerializedName("negativeBtnText")
    val negativeBtnText:String?,
) : Parcelable {
    /**
     * Order is title, subtitle, positive label, negative label, matching writeToParcel; readString
     * returns null where a null label was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(TipInfo::class.java.classLoader),
        parcel.readParcelable(TipInfo::class.java.classLoader),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(subTitle, flags)
        // writeString accepts null, so an absent button label survives the round trip as null.
        parcel.writeString(positiveBtnText)
        parcel.writeString(negativeBtnText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates this CREATOR by name to rebuild TipInfo instances and arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<TipInfo> {
        override fun createFromParcel(parcel: Parcel): TipInfo {
            return TipInfo(parcel)
        }

        override fun newArray(size: Int): Array<TipInfo?> {
            return arrayOfNulls(size)
        }
    }
}
