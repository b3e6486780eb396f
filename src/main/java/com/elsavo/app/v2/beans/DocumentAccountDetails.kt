/*
 * Holds four optional strings (avatar icon, background image, heading and subheading), filled by
 * Gson from the listed keys and passed between components as a Parcelable. Each string is written
 * and read in declaration order, and any of them may be null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentAccountDetails(
    @SerializedName("AvatarIcon")
    val avatarIcon: String? = null,
    @SerializedName("BackgroundImage")
    val backgroundImage: String? = null,
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("SubHeading")
    val subHeading: String? = null,
) : Parcelable {
    /**
     * Reads the strings in exactly the order writeToParcel wrote them; reordering either side
     * would swap fields without raising any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatarIcon)
        parcel.writeString(backgroundImage)
        parcel.writeString(heading)
        parcel.writeString(subHeading)
    }

    companion object CREATOR : Parcelable.Creator<DocumentAccountDetails> {
        override fun createFromParcel(parcel: Parcel): DocumentAccountDetails {
            return DocumentAccountDetails(parcel)
        }

        override fun newArray(size: Int): Array<DocumentAccountDetails?> {
            return arrayOfNulls(size)
        }
    }
}
