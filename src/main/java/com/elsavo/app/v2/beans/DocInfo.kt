/*
 * Describes a document by seven optional strings and an upload CTA, filled by Gson from the listed
 * keys. The Parcelable form writes the seven strings in declaration order and then the CTA as a
 * nested Parcelable. The Parcel constructor reads them back in that same order, so adding or
 * moving a field needs a matching change on both sides.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class DocInfo(
        @SerializedName("DocumentType")
        val documentType: String? = null,
        @SerializedName("JobId")
        val jobId: String? = null,
        @SerializedName("ErrorString")
        val errorString: String? = null,
        @SerializedName("ErrorImage")
        val errorImage: String? = null,
        @SerializedName("Status")
        val status: String? = null,
        @SerializedName("CTAText")
        val ctaText: String? = null,
        @SerializedName("CTAImage")
        val ctaImage: String? = null,
        @SerializedName("UploadCTA")
        var uploadCTA: CTA? = null
):Parcelable{
    /**
     * The strings map to documentType through ctaImage by position alone, so swapping two reads
     * would silently swap those values.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(DocInfo::class.java.classLoader)) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentType)
        parcel.writeString(jobId)
        parcel.writeString(errorString)
        parcel.writeString(errorImage)
        parcel.writeString(status)
        parcel.writeString(ctaText)
        parcel.writeString(ctaImage)
        // Because uploadCTA is a var, this writes whatever value it holds at the moment of
        // writing.
        parcel.writeParcelable(uploadCTA, flags)
    }
    companion object CREATOR : Parcelable.Creator<DocInfo> {
        override fun createFromParcel(parcel: Parcel): DocInfo {
            return DocInfo(parcel)
        }

        override fun newArray(size: Int): Array<DocInfo?> {
            return arrayOfNulls(size)
        }
    }
}
