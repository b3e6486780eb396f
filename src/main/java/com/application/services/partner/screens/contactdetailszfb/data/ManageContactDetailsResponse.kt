/*
 * Wraps the contacts payload of the manage-contact-details response and flattens it into an
 * ordered list for display. Parcelling delegates to ContactsResponse behind a single presence
 * marker.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ManageContactDetailsResponse(
    @Expose @SerializedName("contacts") val contactsResponse: ContactsResponse?,
) : Parcelable {
    /**
     * The contact sections in screen order (owner, manager, staff, delivery staff, accounting, as
     * curateRvDataContinuation2 lays them out); absent sections are left out.
     */
    val data: List<ContactEntityData>?
        get() = contactsResponse?.let {
            // This yields null only when contactsResponse is absent; a present response with every
            // section null gives an empty list. priorityData is not among the sections collected.
            // Nothing is cached, so each read builds a new list.
            listOfNotNull(it.ownerData, it.managerData, it.staffData, it.deliveryStaff, it.accountingData)
        }

    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ContactsResponse.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (contactsResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contactsResponse.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ManageContactDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): ManageContactDetailsResponse {
            return ManageContactDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<ManageContactDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
