/*
 * Wraps the NotificationStatusResponse under the JSON key response and copies it through a Parcel.
 * It writes 0 when the response is null, or 1 followed by the response's own fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationStatusPOJO(

    @SerializedName("response")
    val response: NotificationStatusResponse?=null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        // also runs after writeInt(1), so the flag comes before the response's fields, which is
        // the order createFromParcel expects.
        with(out) { if (response == null) writeInt(0) else writeInt(1).also { response.writeToParcel(this, flags) } }
    }


    //Here creator method for the class
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationStatusPOJO> {
            override fun createFromParcel(parcel: Parcel): NotificationStatusPOJO = with(parcel) {
                return NotificationStatusPOJO(
                    if (readInt() == 0) null else NotificationStatusResponse.CREATOR.createFromParcel(parcel) //NotificationStatusResponse
                )
            }

            override fun newArray(size: Int): Array<NotificationStatusPOJO?> = arrayOfNulls(size)
        }
    }

}
