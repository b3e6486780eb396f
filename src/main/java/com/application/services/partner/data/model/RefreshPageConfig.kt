/*
 * Carries an optional refresh page id, read by Gson from "refresh_page_id", and parcels it for
 * Android as a single nullable string.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The id defaults to null, so an instance can be built with no arguments.
 */
data class RefreshPageConfig(
    @SerializedName("refresh_page_id") @Expose val refreshPageId: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RefreshPageConfig> {
        override fun createFromParcel(parcel: Parcel) = RefreshPageConfig(
            parcel.readString()
        )

        override fun newArray(size: Int): Array<RefreshPageConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refreshPageId)
    }
}
