/*
 * Groups the profile screen's support and notice texts with their icon paths, deserialized by Gson
 * and passed through a Parcel. The nested ProfileIconPath is written inline after a presence flag,
 * and the rest are plain nullable strings kept in a fixed order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each property maps one JSON key, and iconPaths nests a full ProfileIconPath object.
 */
data class ProfileMeta (
    @SerializedName("SupportText")
    val supportText:String?,
    @SerializedName("IconPaths")
    val iconPaths:ProfileIconPath?,
    @SerializedName("DeliverySlotSupportText")
    val deliverySlotSupportText:String?,
    @SerializedName("EmailSupportText")
    val emailSupportText:String?,
    @SerializedName("PhoneNumberSupportText")
    val phoneNumberSupportText:String?,
    @SerializedName("WhatsappUpdateText")
    val whatsappUpdateText:String?,
    @SerializedName("PrintHardInvoiceText")
    val printHardInvoiceText:String?
) : Parcelable {
    /**
     * The second read is a presence int: 0 gives a null iconPaths, and any other value means the
     * four ProfileIconPath strings follow and are read by its CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else ProfileIconPath.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * The write order mirrors the constructor, supportText first and printHardInvoiceText last, so
     * a change to either side must be matched on the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(supportText)
        // Only the object needs a flag, because writeString already encodes a null string.
        if (iconPaths == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            iconPaths.writeToParcel(parcel, flags)
        }
        parcel.writeString(deliverySlotSupportText)
        parcel.writeString(emailSupportText)
        parcel.writeString(phoneNumberSupportText)
        parcel.writeString(whatsappUpdateText)
        parcel.writeString(printHardInvoiceText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileMeta> {
        override fun createFromParcel(parcel: Parcel): ProfileMeta {
            return ProfileMeta(parcel)
        }

        override fun newArray(size: Int): Array<ProfileMeta?> {
            return arrayOfNulls(size)
        }
    }
}
