/*
 * Holds the strings under the JSON key "SplashScreens" and parcels them as a single string list,
 * read back by the Parcel constructor.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class InitConfigResponse(
    @SerializedName("SplashScreens")
    val splashScreens: List<String>? = null
) : Parcelable {
    /**
     * The Android list helpers keep null distinct from empty: a null splashScreens comes back as
     * null, and an empty list comes back as an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(splashScreens)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InitConfigResponse> {
            override fun createFromParcel(parcel: Parcel): InitConfigResponse {
                return InitConfigResponse(parcel)
            }

            override fun newArray(size: Int): Array<InitConfigResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
