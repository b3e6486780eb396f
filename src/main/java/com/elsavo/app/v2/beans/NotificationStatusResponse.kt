/*
 * Holds the notification status values that Gson reads from the UnseenCount, ShowPopup and
 * NotificationAccess keys, and copies them through an Android Parcel. writeToParcel and
 * createFromParcel must handle the three fields in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationStatusResponse(
        @SerializedName("UnseenCount")
        val unseenCount: Int? = null,
        @SerializedName("ShowPopup")
        val showPopup: Boolean? = null,
        @SerializedName("NotificationAccess")
        val notificationAccess: String? = null) : Parcelable {


    override fun writeToParcel(out: Parcel, flags: Int) {
        // A nullable number is written after a presence int, so an unseen count of 5 writes 1 then
        // 5, and null writes only 0.
        if (unseenCount == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(unseenCount!!) }
        // ShowPopup uses the same marker followed by 1 or 0 for the Boolean, so false writes 1,0.
        if (showPopup == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (showPopup!!) 1 else 0) }
        out.writeString(notificationAccess)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<NotificationStatusResponse> {
        override fun createFromParcel(parcel: Parcel) = NotificationStatusResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
        )

        override fun newArray(size: Int): Array<NotificationStatusResponse?> = arrayOfNulls(size)
    }
}
