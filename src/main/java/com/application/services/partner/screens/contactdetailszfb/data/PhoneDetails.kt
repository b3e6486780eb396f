/*
 * Carries a phone number and its country code details as Gson reads them from JSON, and writes
 * them to and reads them back from an Android Parcel. The parcel layout is fixed: two strings,
 * then the optional country id, then three more strings. The Parcel constructor must read the
 * fields in exactly that order. The number and phoneType getters only pass on phone and
 * phoneNumberType.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhoneDetails(
    @SerializedName("isd_code") @Expose val isdCode: String? = null,
    @SerializedName("isd_code_formatted") @Expose val formattedIsdCode: String? = null,
    @SerializedName("country_id") @Expose var countryId: Int? = null,
    @SerializedName("phone") @Expose var phone: String? = null,
    @SerializedName("display_string") @Expose val displayPhone: String? = null,
    @SerializedName("phone_number_type") @Expose val phoneNumberType: String? = null
) : Parcelable {
    /**
     * The country id takes either one int (0 for null) or two (1, then the id), so a countryId of
     * 91 is read back from 1, 91 and a null one from a lone 0. The marker check must come before
     * the value read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(isdCode)
        parcel.writeString(formattedIsdCode)
        // A leading 0/1 marks whether the country id is present
        val id = countryId
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(phone)
        parcel.writeString(displayPhone)
        parcel.writeString(phoneNumberType)
    }

    override fun describeContents(): Int = 0

    /** The number and its type under the names the contact screens read them by. */
    val number: String? get() = phone
    val phoneType: String? get() = phoneNumberType

    companion object CREATOR : Parcelable.Creator<PhoneDetails> {
        override fun createFromParcel(parcel: Parcel): PhoneDetails = PhoneDetails(parcel)

        override fun newArray(size: Int): Array<PhoneDetails?> {
            return arrayOfNulls(size)
        }
    }
}
