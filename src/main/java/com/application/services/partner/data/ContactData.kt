package com.application.services.partner.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One authorised contact of the outlet, shown to a user who lacks access: name, role and phone.
 * The JSON keys are PLACEHOLDERS.
 */
data class ContactData(
    @field:SerializedName("name")
    @field:Expose
    private var name: String?,
    @field:SerializedName("designation")
    @field:Expose
    private var designation: String?,
    @field:SerializedName("phone_number")
    @field:Expose
    private var phoneNumber: String?
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes: name, designation, phone number.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(designation)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContactData> {
        override fun createFromParcel(parcel: Parcel): ContactData = ContactData(parcel)

        override fun newArray(size: Int): Array<ContactData?> = arrayOfNulls(size)
    }
}
