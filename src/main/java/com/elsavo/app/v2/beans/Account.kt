/*
 * Describes an account with an id, organization name, PAN field and outlet list, mapped from JSON
 * by Gson and sent between Android components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel go through the fields in the same order. Each nullable non-string value
 * is preceded by an int flag of 0 or 1, and strings are written directly because Parcel strings
 * may be null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Account(

    @SerializedName("Id")
    val id: Long? = null,

    @SerializedName("OrganizationName")
    val organizationName: String? = null,

    @SerializedName("PanNumber")
    private val panNumber: String? = null,

    @SerializedName("Outlets")
    val outlets: List<Outlet>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A nullable Long cannot go through writeLong alone, so a flag of 0 means null and a flag
        // of 1 is followed by the value.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id)
        }
        out.writeString(organizationName)
        out.writeString(panNumber)
        // The list is written as flag 1, then its size, then each outlet in order. For example, id
        // 5 with two outlets gives int 1, long 5, two strings, int 1, int 2, and then both outlet
        // records.
        if (outlets == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(outlets.size)
            for ((_, value) in outlets.withIndex()) {
                value.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Account> {
            override fun createFromParcel(paramParcel: Parcel): Account {
                var id: Long? = null
                var outlets: ArrayList<Outlet>? = null
                if (paramParcel.readInt() == 0) {
                    id = null
                } else {
                    id = paramParcel.readLong()
                }
                val organizationName = paramParcel.readString()
                val panNumber = paramParcel.readString()
                // A nonzero flag means a count follows. An empty list is written as flag 1 and
                // size 0, so it comes back as an empty list, not null.
                if (paramParcel.readInt() != 0) {
                    val outletsSize = paramParcel.readInt()
                    outlets = ArrayList<Outlet>(outletsSize)
                    // Outlet.CREATOR must read exactly what Outlet.writeToParcel wrote, or every
                    // later read in the Parcel is shifted.
                    for (_unused in 0..<outletsSize) {
                        (outlets as ArrayList<Outlet>).add(
                            Outlet.CREATOR.createFromParcel(
                                paramParcel
                            )
                        )
                    }
                } else {
                    outlets = null
                }
                return Account(
                    id = id,
                    organizationName = organizationName,
                    panNumber = panNumber,
                    outlets = outlets
                )
            }

            override fun newArray(size: Int): Array<Account?> {
                return arrayOfNulls(size)
            }
        }
    }
}
