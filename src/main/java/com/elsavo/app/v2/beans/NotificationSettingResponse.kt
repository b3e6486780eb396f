/*
 * Holds the NotificationGroups list from Gson and carries it through a Parcel as a presence flag,
 * a size, and each NotificationGroup written back to back by its own writeToParcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationSettingResponse(
    @SerializedName("NotificationGroups")
    val notificationGroups: List<NotificationGroup>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A null list writes only 0, while an empty list writes 1, 0, so the two cases stay
        // distinct after unparcelling.
        if (notificationGroups == null) writeInt(0)
        else {
            writeInt(1)
            notificationGroups.let {
                writeInt(it.size)
                it.forEach { group -> group.writeToParcel(this, flags) }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationSettingResponse> =
            object : Parcelable.Creator<NotificationSettingResponse> {
                // The size sets how many times NotificationGroup.CREATOR reads one group in turn
                // from the same parcel.
                override fun createFromParcel(parcel: Parcel): NotificationSettingResponse =
                    NotificationSettingResponse(
                        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                            ArrayList<NotificationGroup>(
                                size
                            ).apply { repeat(size) { add(NotificationGroup.CREATOR.createFromParcel(parcel)) } }
                        }
                    )

                override fun newArray(size: Int): Array<NotificationSettingResponse?> =
                    arrayOfNulls(size)
            }
    }
}
