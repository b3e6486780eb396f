/*
 * Holds a pair of strings from the "Text" and "Value" JSON keys, both null by default, and parcels
 * them as two strings.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValuePair(@SerializedName(value = "Text") val text: String? = null,
                     @SerializedName(value = "Value") val value: String? = null) : Parcelable {
    private constructor(parcel: Parcel) :
            this(
                    parcel.readString(),
                    parcel.readString()) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValuePair?> = object : Parcelable.Creator<ValuePair?> {
            override fun createFromParcel(source: Parcel): ValuePair? {
                return ValuePair(source!!)
            }

            override fun newArray(size: Int): Array<ValuePair?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Text is written before value to match the constructor, which reads the first string into
     * text. Swapping the order on either side swaps the two fields after a round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(value)
    }
}
