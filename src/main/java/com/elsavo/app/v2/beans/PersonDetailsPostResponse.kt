/*
 * Holds an optional CTAAction decoded from the JSON key Action. It parcels the action through
 * writeParcelable and readParcelable, which record and resolve the nested object's type. This is
 * the payload written inside PersonDetailsPostPOJO's parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

data class PersonDetailsPostResponse(
    @SerializedName("Action") val action: CTAAction? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(action, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonDetailsPostResponse> {
            override fun createFromParcel(parcel: Parcel): PersonDetailsPostResponse {
                return PersonDetailsPostResponse(
                    parcel.readParcelable<CTAAction>(PersonDetailsPostResponse::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<PersonDetailsPostResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
