/*
 * Carries a pincode serviceability answer with three possibly null strings: IsServiceable, an
 * image path and a message. They are written and read back in the fixed order isServiceable,
 * imagePath, msg.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * isServiceable stays the String received from JSON and is not converted to a Boolean.
 */
data class PincodeServiceabilityResponse(
    @SerializedName("IsServiceable") val isServiceable: String? = null,
    @SerializedName("ImagePath") val imagePath: String? = null,
    @SerializedName("Message") val msg: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(isServiceable)
        parcel.writeString(imagePath)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PincodeServiceabilityResponse> {
            override fun createFromParcel(parcel: Parcel): PincodeServiceabilityResponse {
                // All three fields are strings, so reading them out of order would swap values
                // without any error.
                return PincodeServiceabilityResponse(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<PincodeServiceabilityResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
