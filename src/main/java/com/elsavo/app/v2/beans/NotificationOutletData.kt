/*
 * Holds the outlet data that Gson reads from the OutletSwitchToast, ValidOutletIds and
 * DefaultOutletId keys, and copies it through a Parcel. The CREATOR reads back in the write order:
 * string, flagged list, flagged Long.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationOutletData(
    @SerializedName("OutletSwitchToast")
    val outletSwitchToast: String?,

    @SerializedName("ValidOutletIds")
    val validOutletIds: List<Long>?,

    @SerializedName("DefaultOutletId")
    val defaultOutletId: Long?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(outletSwitchToast)
        // A null list writes just 0; otherwise the code writes 1, the size, then each Long, so the
        // list [4, 9] becomes 1, 2, 4, 9 and an empty list becomes 1, 0.
        if (validOutletIds == null) writeInt(0)
        else {
            writeInt(1)
            validOutletIds.let {
                writeInt(it.size)
                it.forEach { aLong -> writeLong(aLong) }
            }

        }
        if (defaultOutletId == null) writeInt(0)
        else {
            writeInt(1)
            writeLong(defaultOutletId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationOutletData> =
            object : Parcelable.Creator<NotificationOutletData> {
                // The size read after a 1 flag sets how many Longs repeat reads, so it must match
                // what writeToParcel wrote, or the default outlet fields shift.
                override fun createFromParcel(parcel: Parcel): NotificationOutletData =
                    NotificationOutletData(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                            ArrayList<Long>(size).apply {
                                repeat(size) { add(parcel.readLong()) }
                            }
                        },
                        if (parcel.readInt() == 0) null else parcel.readLong()
                    )

                override fun newArray(size: Int): Array<NotificationOutletData?> =
                    arrayOfNulls(size)
            }
    }
}
