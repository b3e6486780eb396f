/*
 * Holds an optional SettingsConfig, read by Gson from the JSON key UserConfig into settingsConfig.
 * It is parcelled with the same flag-then-fields layout that UserConfigPOJO uses for its nested
 * response.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserConfigResponse (
    @SerializedName("UserConfig")
    val settingsConfig: SettingsConfig? = null
) :Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (settingsConfig == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // SettingsConfig writes its fields straight into this parcel, so
            // SettingsConfig.createFromParcel must read back exactly what it writes.
            settingsConfig.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserConfigResponse> {

        override fun createFromParcel(parcel: Parcel): UserConfigResponse = with(parcel) {
            // A flag of 0 gives a null settingsConfig, and otherwise reading continues into
            // SettingsConfig.
            UserConfigResponse(if (readInt()==0) null else SettingsConfig.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<UserConfigResponse?> = arrayOfNulls(size)
    }
}
