/*
 * Wraps the optional CheckUserResponse found under the JSON key response. Parcelling writes a
 * presence flag and then the nested response's fields inline. Naming the companion object CREATOR
 * makes Kotlin expose it as the static CREATOR field that Android looks up when it unparcels the
 * class.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckUserPOJO(@SerializedName("response") private var checkUserResponse: CheckUserResponse? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var into a local val lets Kotlin smart-cast it to non-null, which a mutable
        // property does not allow.
        val response = checkUserResponse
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

    companion object CREATOR : Parcelable.Creator<CheckUserPOJO> {
        override fun createFromParcel(parcel: Parcel): CheckUserPOJO {
            return CheckUserPOJO(
                if (parcel.readInt() == 0) null else CheckUserResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CheckUserPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
