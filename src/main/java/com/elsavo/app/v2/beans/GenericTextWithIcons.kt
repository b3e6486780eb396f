/*
 * Holds a display value with optional left and right icon strings and optional page details,
 * mapped from JSON by Gson and passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must keep the same field order, because a Parcel is read back by
 * position. The nested page details are preceded by a 0/1 presence flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GenericTextWithIcons(
    @SerializedName("LeftIcon")
    val leftIcon: String? = null,
    @SerializedName("RightIcon")
    val rightIcon: String? = null,
    @SerializedName("Value")
    val value: String? = null,
    @SerializedName("PageDetails")
    val pageDetail: GenericPageDetails? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else GenericPageDetails.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(leftIcon)
        parcel.writeString(rightIcon)
        parcel.writeString(value)
        // A 0 flag stands for null, and a 1 means the nested object's own fields follow; this
        // matches the readInt check in the Parcel constructor.
        if (pageDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pageDetail.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenericTextWithIcons> {
        override fun createFromParcel(parcel: Parcel): GenericTextWithIcons {
            return GenericTextWithIcons(parcel)
        }

        override fun newArray(size: Int): Array<GenericTextWithIcons?> {
            return arrayOfNulls(size)
        }
    }
}
