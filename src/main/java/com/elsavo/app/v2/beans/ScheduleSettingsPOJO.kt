/*
 * Wraps the "response" schedule settings object, which defaults to null, in a Parcelable envelope.
 * The parcel starts with an int that is 0 when the response is null and 1 otherwise. Only on 1
 * does createFromParcel pass the rest to ScheduleSettingsResponse.CREATOR, which must read exactly
 * what response.writeToParcel wrote.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScheduleSettingsPOJO(
    @SerializedName("response")
    val response: ScheduleSettingsResponse? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduleSettingsPOJO> {
        override fun createFromParcel(parcel: Parcel): ScheduleSettingsPOJO {
            return ScheduleSettingsPOJO(
                if (parcel.readInt() == 0) null else ScheduleSettingsResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ScheduleSettingsPOJO?> {
            return arrayOfNulls(size)
        }
    }

}
