/*
 * Wraps an optional UserConfigResponse under the JSON key response. It is parcelled by hand, with
 * a presence flag written before the nested object's own fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserConfigPOJO (
    @SerializedName("response")
    val response: UserConfigResponse? = null
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // An int flag of 0 marks a missing response. A flag of 1 is followed by the response's
        // fields written inline, with no class name.
        if (response == null) {
            writeInt(0)
        } else {
            writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserConfigPOJO> {

        override fun createFromParcel(parcel: Parcel): UserConfigPOJO = with(parcel) {
            // Reads the flag first, and any nonzero value goes on to read the nested response from
            // the same parcel position.
            UserConfigPOJO(if (readInt()==0) null else UserConfigResponse.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<UserConfigPOJO?> = arrayOfNulls(size)
    }
}
