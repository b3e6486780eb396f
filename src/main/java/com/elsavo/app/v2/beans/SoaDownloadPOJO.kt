/*
 * Wraps the server's reply to a download request in a single nullable field and makes that wrapper
 * Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SoaDownloadPOJO(
    @SerializedName("response")
    val response: SoaDownloadResponse? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The 0/1 marker lets a missing response survive a Parcel round trip. With marker 1,
        // SoaDownloadResponse.CREATOR reads the response's own fields starting at the same
        // position.
        if (response == null) {
            writeInt(0)
        } else {
            writeInt(1)
            response.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<SoaDownloadPOJO> {
        override fun createFromParcel(parcel: Parcel): SoaDownloadPOJO = SoaDownloadPOJO(
            if (parcel.readInt() == 0) null else SoaDownloadResponse.CREATOR.createFromParcel(
                parcel
            )
        )

        override fun newArray(size: Int): Array<SoaDownloadPOJO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SoaDownloadPOJO> = Creator()
    }
}
