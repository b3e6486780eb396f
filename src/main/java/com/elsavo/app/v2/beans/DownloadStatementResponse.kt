/*
 * Wraps one file URL read from the FileUrl key and parcels it as a single string, which may be
 * null; fileURL is a var, so it can change after construction.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DownloadStatementResponse(
    @SerializedName("FileUrl")
    var fileURL: String? = null
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileURL)
    }
    companion object CREATOR : Parcelable.Creator<DownloadStatementResponse> {
        /**
         * Reads back the one string written above, so a null URL stays null.
         */
        override fun createFromParcel(parcel: Parcel): DownloadStatementResponse {
            return DownloadStatementResponse(
                fileURL = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<DownloadStatementResponse?> {
            return arrayOfNulls(size)
        }
    }
}
