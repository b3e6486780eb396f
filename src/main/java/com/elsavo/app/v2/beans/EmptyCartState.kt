/*
 * Holds an image, a text and a primary CTA, all nullable, read by Gson from the JSON keys in the
 * SerializedName annotations and passed between Android components as a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class EmptyCartState(
    @SerializedName("Image")
    val image: String? = null,
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("PrimaryCTA")
    val primaryCTA: CTA? = null) : Parcelable {
    /**
     * Reads the two strings and then the CTA in the order writeToParcel writes them; a null CTA
     * written there comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(EmptyCartState::class.java.classLoader)
       ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(text)
        parcel.writeParcelable(primaryCTA, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmptyCartState> {
        override fun createFromParcel(parcel: Parcel): EmptyCartState {
            return EmptyCartState(parcel)
        }

        override fun newArray(size: Int): Array<EmptyCartState?> {
            return arrayOfNulls(size)
        }
    }
}
