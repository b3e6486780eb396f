/*
 * Wraps the NotificationSettingResponse found under the JSON key response so it can travel through
 * a Parcel as a presence flag and, when present, the response's own fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationSettingPOJO(
    @SerializedName("response")
    val response: NotificationSettingResponse?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (response == null) writeInt(0)
        else {
            writeInt(1)
            response.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationSettingPOJO> =
            object : Parcelable.Creator<NotificationSettingPOJO> {
                // A 0 flag yields a null response; a 1 hands the same parcel to
                // NotificationSettingResponse.CREATOR, which reads the groups written after the
                // flag.
                override fun createFromParcel(parcel: Parcel): NotificationSettingPOJO =
                    NotificationSettingPOJO(
                        if (parcel.readInt() == 0) null
                        else NotificationSettingResponse.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int): Array<NotificationSettingPOJO?> =
                    arrayOfNulls(size)
            }
    }
}
