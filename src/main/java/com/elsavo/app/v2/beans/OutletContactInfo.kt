/*
 * Holds one outlet contact with its phone, contact person, and primary and editable flags from
 * JSON, and carries it as a Parcelable. The id, phone and contact person are mutable, and
 * data-class equals and hashCode use their current values. createFromParcel reads the fields in
 * the order writeToParcel wrote them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OutletContactInfo(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("phoneNumber")
    var phoneNo: String? = null,
    @SerializedName("contactPerson")
    var contactPerson: String? = null,
    @SerializedName("isPrimary")
    val isPrimary: Boolean? = null,
    @SerializedName("isEditable")
    val isEditable: Boolean? = null
) : Parcelable {

    /** The phone number, as the contact rows and the edit outlet screen read it. */
    val phoneNumber: String?
        get() = phoneNo

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // phoneNumber is not written, since it has no backing field and comes from phoneNo after
        // reading.
        parcel.writeString(phoneNo)
        parcel.writeString(contactPerson)
        val isPrimary = isPrimary
        if (isPrimary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean takes two ints, the presence flag and then 1 or 0, and the reader treats
            // any nonzero value as true.
            parcel.writeInt(if (isPrimary) 1 else 0)
        }
        val isEditable = isEditable
        if (isEditable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEditable) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OutletContactInfo> {
        override fun createFromParcel(parcel: Parcel): OutletContactInfo {
            // For an isPrimary of false, the reader sees 1 then 0 and yields false, while a lone 0
            // yields null.
            return OutletContactInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OutletContactInfo?> {
            return arrayOfNulls(size)
        }
    }
}
