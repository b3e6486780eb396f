/*
 * Delivery address record that Gson maps to and from JSON through the annotated keys, and that
 * Android passes between components as a Parcelable. writeToParcel and the private parcel
 * constructor must handle the seven fields in the same order. The nullable cityId is stored as a
 * presence int followed by the value only when present.
 */
package com.application.services.partner.support.screens.tapes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TapeAddressData(
    @SerializedName("mobile")
    @Expose
    val mobile: String?,

    @SerializedName("address")
    @Expose
    val address: String?,

    @SerializedName("pincode")
    @Expose
    val pincode: String?,

    @SerializedName("city")
    @Expose
    val city: String?,

    @SerializedName("state")
    @Expose
    val state: String?,

    @SerializedName("city_id")
    @Expose
    val cityId: Int?,

    @SerializedName("address_id")
    @Expose
    val addressId: String?

) : Parcelable {
    /**
     * Android uses CREATOR to rebuild instances from a parcel; newArray returns an array of the
     * given size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<TapeAddressData> {
        override fun createFromParcel(parcel: Parcel): TapeAddressData {
            return TapeAddressData(parcel)
        }

        override fun newArray(size: Int): Array<TapeAddressData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads strings in writeToParcel's order; for cityId a flag of 0 gives null, otherwise the
     * next int is the value, so flag 1 then 42 gives 42.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.mobile)
        out.writeString(this.address)
        out.writeString(this.pincode)
        out.writeString(this.city)
        out.writeString(this.state)
        // presence flag first, then the value when present
        this.cityId?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: kotlin.run {
            out.writeInt(0)
        }

        out.writeString(this.addressId)
    }
}
