/*
 * Holds the URL of an uploaded document from JSON, parcelled as a single nullable string.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadDocumentResponse(@SerializedName("url")
                             @Expose
                             val url: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel's string methods write and read a null url back as null, so no presence flag is
     * needed here.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadDocumentResponse> = object : Parcelable.Creator<UploadDocumentResponse> {
            override fun createFromParcel(parcel: Parcel): UploadDocumentResponse {
                // This single readString must match the single write above.
                return UploadDocumentResponse(
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UploadDocumentResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
