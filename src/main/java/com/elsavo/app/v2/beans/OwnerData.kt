/*
 * Holds an owner's user id, two groups of icon, text and subtext, and a right icon. All are
 * optional with null defaults, so Gson or callers can leave any of them out. writeToParcel
 * flattens the id behind a presence flag and then writes the seven strings. CREATOR reads them
 * back in the same order, so a new field must go in at matching positions on both sides.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OwnerData(
    @SerializedName("UserId")
    val userId: Int? = null,

    @SerializedName("LeftIcon1")
    val leftIcon1: String? = null,

    @SerializedName("Text1")
    val text1: String? = null,

    @SerializedName("Subtext1")
    val subtext1: String? = null,

    @SerializedName("LeftIcon2")
    val leftIcon2: String? = null,

    @SerializedName("Text2")
    val text2: String? = null,

    @SerializedName("Subtext2")
    val subtext2: String? = null,

    @SerializedName("RightIcon")
    val rightIcon: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val userId = this.userId
        // A leading 0 marks a missing user id, 1 a present one
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        // The strings need no flag, because writeString and readString carry null themselves.
        parcel.writeString(leftIcon1)
        parcel.writeString(text1)
        parcel.writeString(subtext1)
        parcel.writeString(leftIcon2)
        parcel.writeString(text2)
        parcel.writeString(subtext2)
        parcel.writeString(rightIcon)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OwnerData> {
        /**
         * The named arguments show which value goes where, but the reads still run from top to
         * bottom. Their order, not their names, must match writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) =
            OwnerData(
                userId = if (parcel.readInt() == 0) null else parcel.readInt(),
                leftIcon1 = parcel.readString(),
                text1 = parcel.readString(),
                subtext1 = parcel.readString(),
                leftIcon2 = parcel.readString(),
                text2 = parcel.readString(),
                subtext2 = parcel.readString(),
                rightIcon = parcel.readString()
            )

        override fun newArray(size: Int): Array<OwnerData?> = arrayOfNulls(size)
    }
}
