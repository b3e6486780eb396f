/*
 * Holds the single UserType string from the JSON response and parcels it as one string. Its
 * companion object, named CREATOR, is the creator that CheckUserPOJO calls to read this object
 * inline from the same parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckUserResponse(@SerializedName("UserType") private var userType: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // CheckUserPOJO writes this inline after its own flag, so any field added here must also
        // be read back in createFromParcel.
        parcel.writeString(userType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckUserResponse> {
        override fun createFromParcel(parcel: Parcel): CheckUserResponse {
            // Reads exactly the one string that writeToParcel wrote.
            return CheckUserResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<CheckUserResponse?> {
            return arrayOfNulls(size)
        }
    }
}
