/*
 * Wraps an upload response found under the Gson key "response" and makes it Parcelable. An int
 * presence flag is written before the nested DocumentUploadResponse so that a null response
 * survives the round trip.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentUploadPOJO(
    @SerializedName("response")
    private val response: DocumentUploadResponse?
) : Parcelable {
    /**
     * A 0 flag yields null; otherwise the nested creator reads the fields that follow.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else DocumentUploadResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentUploadPOJO> {
        override fun createFromParcel(parcel: Parcel): DocumentUploadPOJO {
            return DocumentUploadPOJO(parcel)
        }

        override fun newArray(size: Int): Array<DocumentUploadPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
