/*
 * Holds the contact sections sent under the owners, managers, staffs, accounting, delivery_staff
 * and priority keys, plus the add_new_user permission. Gson fills it, and it is passed between
 * Android components as a Parcelable. writeToParcel emits each section in declaration order, and
 * the private parcel constructor (reached through CREATOR) reads them back in that same order.
 * Reordering or adding a field must therefore change both sides together.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContactsResponse(
    @Expose @SerializedName("owners") val ownerData: ContactEntityData?,
    @Expose @SerializedName("managers") val managerData: ContactEntityData?,
    @Expose @SerializedName("staffs") val staffData: ContactEntityData?,
    @Expose @SerializedName("accounting") val accountingData: ContactEntityData?,
    @Expose @SerializedName("delivery_staff") val deliveryStaff: ContactEntityData?,
    @Expose @SerializedName("priority") val priorityData: ContactEntityData?,
    @Expose @SerializedName("add_new_user") val isAddUserAllowed: Boolean,
) : Parcelable {
    // Each nullable entry is preceded by a 0/1 presence flag.
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ContactEntityData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ContactEntityData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ContactEntityData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ContactEntityData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ContactEntityData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ContactEntityData.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    /**
     * Order matters because the reader has no field names, only positions. Example: if owners is
     * null and managers is present, this writes 0, then 1 followed by the manager section's own
     * bytes. Swapping two blocks here would make the constructor feed one section's bytes into
     * another.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (ownerData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ownerData.writeToParcel(parcel, flags)
        }
        if (managerData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            managerData.writeToParcel(parcel, flags)
        }
        if (staffData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            staffData.writeToParcel(parcel, flags)
        }
        if (accountingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accountingData.writeToParcel(parcel, flags)
        }
        if (deliveryStaff == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryStaff.writeToParcel(parcel, flags)
        }
        if (priorityData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            priorityData.writeToParcel(parcel, flags)
        }
        // The permission flag comes last and has no presence marker because it is non-null. It is
        // written as 1 for true and 0 for false, and any nonzero value reads back as true.
        parcel.writeInt(if (isAddUserAllowed) 1 else 0)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactsResponse> {
        override fun createFromParcel(parcel: Parcel): ContactsResponse {
            return ContactsResponse(parcel)
        }

        override fun newArray(size: Int): Array<ContactsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
