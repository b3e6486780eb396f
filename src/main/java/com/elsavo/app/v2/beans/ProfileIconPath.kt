/*
 * Carries the icon image paths for four profile entries, mapped from JSON by Gson and copied
 * through a Parcel as four nullable strings.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys differ from the property names; for example, "DeliverySlotIcon" fills
 * deliveryTime.
 */
data class ProfileIconPath(
    @SerializedName("DeliverySlotIcon")
    val deliveryTime:String?,
    @SerializedName("PhoneNumberIcon")
    val phoneNumber:String?,
    @SerializedName("EmailIcon")
    val email:String?,
    @SerializedName("GstNumberIcon")
    val gstNumber:String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * Writes the strings in the same order the Parcel constructor reads them. writeString records
     * null itself, so no presence flags are needed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryTime)
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
        parcel.writeString(gstNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileIconPath> {
        override fun createFromParcel(parcel: Parcel): ProfileIconPath {
            return ProfileIconPath(parcel)
        }

        override fun newArray(size: Int): Array<ProfileIconPath?> {
            return arrayOfNulls(size)
        }
    }
}
