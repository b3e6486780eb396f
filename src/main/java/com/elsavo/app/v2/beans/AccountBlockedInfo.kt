/*
 * Carries the icon, heading, subheading and background strings that Gson maps from JSON. They are
 * parcelled as four strings in a fixed order with no presence flags, because Parcel strings can be
 * null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountBlockedInfo (
    @SerializedName("Icon")
    val icon: String? = null,

    @SerializedName("Heading")
    val heading: String? = null,

    @SerializedName("SubHeading")
    val subHeading: String? = null,

    @SerializedName("Background")
    val background: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(heading)
        dest.writeString(subHeading)
        dest.writeString(background)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountBlockedInfo?> =
            object : Parcelable.Creator<AccountBlockedInfo?> {
                override fun createFromParcel(parcel: Parcel): AccountBlockedInfo? {
                    // Arguments are evaluated left to right, so the four reads fill icon, heading,
                    // subHeading and background in the order writeToParcel wrote them.
                    return AccountBlockedInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<AccountBlockedInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
