/*
 * Holds three preference values as strings, mapped by Gson from the JSON keys in the annotations
 * rather than from the property names, which differ. They are parcelled as three writeString
 * calls. Parcel.writeString also stores null, so a missing value comes back as null. The
 * constructor must read the three strings in the same order they are written.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppPreferences(
    @SerializedName("PrintHardInvoice") val printHardInvoiceStatus: String? = null,
    @SerializedName("WhatsappNotificationStatus") val _whatsappNotificationStatus: String? = null,
    @SerializedName("IsInstitutionalAccount") val gstConsentToggleState: String? = null,
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(printHardInvoiceStatus)
        parcel.writeString(_whatsappNotificationStatus)
        parcel.writeString(gstConsentToggleState)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppPreferences> {
        override fun createFromParcel(parcel: Parcel): AppPreferences {
            return AppPreferences(parcel)
        }

        override fun newArray(size: Int): Array<AppPreferences?> {
            return arrayOfNulls(size)
        }
    }
}
