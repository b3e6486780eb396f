/*
 * Holds one page of user notifications from Gson, with Count, Offset and TotalCount beside the
 * UserNotifications list, and copies it through a Parcel. Both directions share one layout: three
 * flagged Ints, then a flagged list of nested UserNotification records.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationResponse(

    @SerializedName("Count")
    val  count:Int?,

    @SerializedName("Offset")
    val offset:Int?,

    @SerializedName("TotalCount")
    val  totalCount:Int?,

    @SerializedName("UserNotifications")
     val notifications: List<UserNotification>?=null

    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Each Int? is written as 0 for null, or as 1 then the value; count 20 with offset
            // null writes 1, 20, 0.
            if (count==null) writeInt(0) else {
                writeInt(1)
                writeInt(count)
            }

            if (offset==null) writeInt(0) else {
                writeInt(1)
                writeInt(offset)
            }

            if (totalCount==null) writeInt(0) else {
                writeInt(1)
                writeInt(totalCount)
            }

            // The list is written as 1, its size, then each UserNotification inline with no flag
            // of its own, so its element type keeps items non-null.
            if (notifications == null) writeInt(0) else {
                writeInt(1)
                notifications.let {
                    writeInt(it.size)
                    it.forEach { userNotification -> userNotification.writeToParcel(this, flags) }
                }
            }
        }
    }


    //Here creator method for the class
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationResponse> {
            // The three Int? fields are read in the order they were written. The list size then
            // tells repeat how many UserNotification records to parse back to back.
            override fun createFromParcel(parcel: Parcel): NotificationResponse = with(parcel) {
                return NotificationResponse(
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),

                    if (readInt() == 0) null else readInt().let { size ->
                        ArrayList<UserNotification>(size).apply {
                            repeat(size) { add(UserNotification.CREATOR.createFromParcel(parcel)) }
                        }
                    }

                )
            }

            override fun newArray(size: Int): Array<NotificationResponse?> = arrayOfNulls(size)
        }
    }
}
