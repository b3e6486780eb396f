/*
 * Bundles optional support info, a title, a subtitle, a flag for available authorised contacts and
 * a list of ContactData, read by Gson and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must stay in step: support info, title, subtitle, flag,
 * then the contact list. Nested SupportInfo and ContactData values are written inline by their own
 * writeToParcel and read back through their CREATOR objects.
 */
package com.application.services.partner.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UnauthorisedData(
    @field:SerializedName("support_info")
    @field:Expose
    private var supportInfo: SupportInfo?,
    @field:SerializedName("title")
    @field:Expose
    private var title: String?,
    @field:SerializedName("subtitle")
    @field:Expose
    private var subtitle: String?,
    @field:SerializedName("available_authorised_contacts")
    @field:Expose
    private var contactsAvailable: Boolean?,
    @field:SerializedName("contact_data")
    @field:Expose
    private var listOfContacts: List<ContactData>?
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SupportInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else {
            // The element count follows the presence flag, so for two contacts the stream holds 1,
            // then 2, then each contact's fields in turn, and the loop reads exactly that many.
            val size = parcel.readInt()
            val list = ArrayList<ContactData>(size)
            for (i in 0 until size) {
                list.add(ContactData.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The var property is copied to a local so that the null check can smart-cast it.
        val info = supportInfo
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            info.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        parcel.writeString(subtitle)
        val available = contactsAvailable
        if (available == null) {
            parcel.writeInt(0)
        } else {
            // A present Boolean takes two ints: true writes 1 then 1, and false writes 1 then 0,
            // while null writes a single 0.
            parcel.writeInt(1)
            parcel.writeInt(if (available) 1 else 0)
        }
        val contacts = listOfContacts
        if (contacts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contacts.size)
            for (contact in contacts) {
                contact.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnauthorisedData> {
        override fun createFromParcel(parcel: Parcel): UnauthorisedData {
            return UnauthorisedData(parcel)
        }

        override fun newArray(size: Int): Array<UnauthorisedData?> {
            return arrayOfNulls(size)
        }
    }

}
