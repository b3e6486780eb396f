/*
 * Wraps an UploadDocumentPostResponse found under the JSON key response and makes it Parcelable.
 * The response is written after a 1 or 0 presence flag, and the Parcel constructor reads that flag
 * before delegating to UploadDocumentPostResponse.CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UploadDocumentPostPOJO(
    @SerializedName("response") val response: UploadDocumentPostResponse? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else UploadDocumentPostResponse.CREATOR.createFromParcel(parcel) }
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

    companion object CREATOR : Parcelable.Creator<UploadDocumentPostPOJO> {
        override fun createFromParcel(parcel: Parcel): UploadDocumentPostPOJO {
            return UploadDocumentPostPOJO(parcel)
        }

        override fun newArray(size: Int): Array<UploadDocumentPostPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
