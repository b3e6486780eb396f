/*
 * Wraps one optional job identifier, read by Gson from the JSON key JobId, and moves it through an
 * Android Parcel as a single nullable string.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UploadDocumentPostResponse(
        @SerializedName("JobId")
        val jobId: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(jobId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UploadDocumentPostResponse> {
        /**
         * Reads back the one string that writeToParcel wrote, so a null jobId comes back as null.
         */
        override fun createFromParcel(source: Parcel) = with(source) {
            UploadDocumentPostResponse(
                    readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<UploadDocumentPostResponse?>(size)
    }
}
