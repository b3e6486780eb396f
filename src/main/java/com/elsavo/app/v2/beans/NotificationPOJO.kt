/*
 * Wraps the NotificationResponse found under the JSON key response. It passes through a Parcel as
 * a 1/0 presence flag, followed by the response's own fields only when the flag is 1.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationPOJO(

    @SerializedName("response")
    val response: NotificationResponse?=null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) { if (response == null) writeInt(0) else writeInt(1).also { response.writeToParcel(this, flags) } }
    }


    //Here creator method for the class
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationPOJO> {
            // NotificationResponse.CREATOR starts reading right after the flag, so it must read
            // exactly what NotificationResponse.writeToParcel wrote.
            override fun createFromParcel(parcel: Parcel): NotificationPOJO = with(parcel) {
                return NotificationPOJO(
                    if (readInt() == 0) null else NotificationResponse.CREATOR.createFromParcel(parcel) // NotificationResponse
                )
            }

            override fun newArray(size: Int): Array<NotificationPOJO?> = arrayOfNulls(size)
        }
    }

}
