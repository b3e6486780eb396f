/*
 * Holds the bottom container of ParchiCartResponse, read from the JSON keys "PrimaryCTA" and
 * "Text", and parcels both fields in a fixed order: the CTA as a Parcelable, then the text as a
 * Serializable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.ui.atomiclib.data.text.TextData2

data class ParchiBottomContainer(
        @SerializedName("PrimaryCTA")
        val primaryCTA: CTA? = null,
        @SerializedName("Text")
        val text: TextData2? = null
) : Parcelable {
    /**
     * The readParcelable and readSerializable overloads used here are deprecated on newer Android
     * APIs, and the reads must stay CTA first, then text, to match writeToParcel.
     */
    @Suppress("DEPRECATION")
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(ParchiBottomContainer::class.java.classLoader),
        parcel.readSerializable() as TextData2?
    ) {
    }

    /**
     * writeParcelable and writeSerializable both accept null and record it, so no separate
     * presence flag is written for either field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(primaryCTA, flags)
        parcel.writeSerializable(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParchiBottomContainer> = object : Parcelable.Creator<ParchiBottomContainer> {
            override fun createFromParcel(parcel: Parcel): ParchiBottomContainer {
                return ParchiBottomContainer(parcel)
            }

            override fun newArray(size: Int): Array<ParchiBottomContainer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
