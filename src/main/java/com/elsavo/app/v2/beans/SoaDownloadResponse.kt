/*
 * Carries a download result, made of a file path and an optional toast, from JSON into a Parcel
 * and back.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.HPToastPOJO

data class SoaDownloadResponse(
    @SerializedName("FilePath")
    val filePath: String? = null,
    @SerializedName("MessageToast")
    val messageToast: HPToastPOJO? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(filePath)
        // writeParcelable records the toast's class name ahead of its data and also handles null,
        // so no presence marker is needed here. Reading it back uses this class's class loader to
        // locate the toast class.
        writeParcelable(messageToast, flags)
    }

    class Creator : Parcelable.Creator<SoaDownloadResponse> {
        override fun createFromParcel(parcel: Parcel): SoaDownloadResponse = SoaDownloadResponse(
            parcel.readString(),
            parcel.readParcelable(SoaDownloadResponse::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<SoaDownloadResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SoaDownloadResponse> = Creator()
    }
}
