/*
 * Pairs a FireBaseNotification and a FireBaseData read from the JSON keys notification and data,
 * and moves both through a Parcel. Each part gets a 0 or 1 flag, and only a 1 is followed by that
 * part's own fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationPayload(

    @SerializedName("notification")
    val notification: FireBaseNotification?,

    @SerializedName("data")
    val data: FireBaseData?

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The notification block must come before the data block because createFromParcel
            // reads in that order. A null notification writes only a 0, so the data flag follows
            // straight after it.
            if (notification == null) writeInt(0) else {
                writeInt(1)
                notification.writeToParcel(this, flags)
            }
            if (data == null) writeInt(0) else {
                writeInt(1)
                data.writeToParcel(this, flags)
            }
        }
    }


    //Here creator method for the class
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationPayload> {
            override fun createFromParcel(parcel: Parcel): NotificationPayload = with(parcel) {
                return NotificationPayload(
                    if (readInt() == 0) null else FireBaseNotification.CREATOR.createFromParcel(parcel),  //firebaseNotofication
                    if (readInt() == 0) null else FireBaseData.CREATOR.createFromParcel(parcel)    //firebasedata
                )
            }

            override fun newArray(size: Int): Array<NotificationPayload?> = arrayOfNulls(size)
        }
    }
}
