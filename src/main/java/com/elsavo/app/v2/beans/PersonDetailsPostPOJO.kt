/*
 * Wraps an optional PersonDetailsPostResponse under the JSON key response. It parcels the response
 * as a presence int followed by the nested object's fields written inline. createFromParcel
 * reverses this: it checks the flag, then hands the same parcel to
 * PersonDetailsPostResponse.CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PersonDetailsPostPOJO(
    @SerializedName("response") val response: PersonDetailsPostResponse? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested fields go in directly rather than through writeParcelable, so no class
            // name is stored and the reader has to call the nested CREATOR itself.
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonDetailsPostPOJO> {
            override fun createFromParcel(parcel: Parcel): PersonDetailsPostPOJO {
                return PersonDetailsPostPOJO(
                    if (parcel.readInt() == 0) null else PersonDetailsPostResponse.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PersonDetailsPostPOJO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
