/*
 * Models one notification record as Gson reads it from PascalCase JSON keys, parcels it for
 * Android, and turns its raw payload string into a NotificationPayload through
 * NotificationDataParser. writeToParcel writes the eight fields in declaration order, putting an
 * int presence flag before each nullable Int, the Boolean and the nested outlet data.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.v2.notification.utilities.NotificationDataParser

data class UserNotification(
        @SerializedName("CreatedAt") val createdAt: String?,
        @SerializedName("ExpiresAt") val expiresAt: String?,
        @SerializedName("Id") val id: Int?,
        @SerializedName("IsRead") val isRead: Boolean?,
        @SerializedName("NotificationId") val notificationId: String?,
        @SerializedName("Payload") val payload: String?,
        @SerializedName("UserId") val userId: Int?,
        @SerializedName("OutletData") val outletData: NotificationOutletData?) : Parcelable {
    private constructor(parcel: Parcel) :
            this(parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else NotificationOutletData.CREATOR.createFromParcel(parcel) as NotificationOutletData?) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserNotification> = object : Parcelable.Creator<UserNotification> {
            override fun createFromParcel(source: Parcel): UserNotification {
                return UserNotification(source!!)
            }

            override fun newArray(size: Int): Array<UserNotification?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Returns null when the payload can't be parsed
    fun parsePayload(): NotificationPayload? {
        // buildPayload gets both the payload text and outletData. Any exception it throws is
        // swallowed, which leaves this null in place. The parse runs again on every call, because
        // nothing is cached.
        var notificationPayload: NotificationPayload? = null
        try {
            notificationPayload = NotificationDataParser.buildPayload(payload, outletData)
        } catch (e: Exception) {
        }

        return notificationPayload;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(createdAt)
        dest.writeString(expiresAt)
        // An id of 7 writes 1 and then 7; a null id writes just 0.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        if (isRead == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // After the presence flag, isRead is written as one byte: 1 for true, 0 for false.
            dest.writeByte(if (isRead == true) (1).toByte() else 0.toByte())
        }
        dest.writeString(notificationId)
        dest.writeString(payload)
        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userId)
        }
        // Outlet data is written inline by its own writeToParcel with no class name. So once the
        // reader sees flag 1, it has to call NotificationOutletData.CREATOR directly.
        if (outletData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            outletData.writeToParcel(dest, flags)
        }
    }
}
