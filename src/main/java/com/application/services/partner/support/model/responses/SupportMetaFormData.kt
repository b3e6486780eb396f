package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The address form of a support option (tapes delivery): filled in by the address screen and sent
 * with the support ticket.
 */
data class SupportMetaFormData(
    @SerializedName("phone")
    @Expose var phone: String? = null,

    @SerializedName("address")
    @Expose var address: String? = null,

    @SerializedName("pincode")
    @Expose var pincode: String? = null,

    @SerializedName("city")
    @Expose var city: String? = null,

    @SerializedName("state")
    @Expose var state: String? = null,

    @SerializedName("address_id")
    @Expose var addressId: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phone)
        dest.writeString(address)
        dest.writeString(pincode)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(addressId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SupportMetaFormData> {
        override fun createFromParcel(parcel: Parcel): SupportMetaFormData = SupportMetaFormData(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<SupportMetaFormData?> = arrayOfNulls(size)
    }
}
