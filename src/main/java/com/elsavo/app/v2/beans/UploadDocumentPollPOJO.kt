/*
 * Wraps an UploadDocumentPollResponse found under the JSON key response and makes it Parcelable.
 * The response is written after a 1 or 0 presence flag, and the Parcel constructor reads that flag
 * before delegating to UploadDocumentPollResponse.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UploadDocumentPollPOJO(
    @SerializedName("response") val response: UploadDocumentPollResponse? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else UploadDocumentPollResponse.createFromParcel(parcel) }
    ) {
    }

    /**
     * With a null response the parcel holds only the single int 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response != null) parcel.writeInt(1).also { response.writeToParcel(parcel, flags) } else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadDocumentPollPOJO> {
        override fun createFromParcel(parcel: Parcel): UploadDocumentPollPOJO {
            return UploadDocumentPollPOJO(parcel)
        }

        override fun newArray(size: Int): Array<UploadDocumentPollPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
