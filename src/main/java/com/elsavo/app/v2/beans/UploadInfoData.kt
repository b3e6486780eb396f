/*
 * Describes one document-upload entry as Gson parses it from JSON: its type, heading and
 * subheading, call-to-action text and image, status, an upload CTA object, and error text and
 * image. Seven of the nine fields are var, so an entry can be changed after parsing. writeToParcel
 * and createFromParcel must agree on field order for a parcel round trip to work.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class UploadInfoData (
        @SerializedName("DocumentType")
        val documentType: String? = null,
        @SerializedName("DocumentHeading")
        var documentHeading: String? = null,
        @SerializedName("DocumentSubHeading")
        val documentSubHeading: String? = null,
        @SerializedName("CTAText")
        var ctaText: String? = null,
        @SerializedName("CTAImage")
        var ctaImage: String? = null,
        @SerializedName("Status")
        var status: String? = null,
        @SerializedName("UploadCTA")
        var uploadCTA: CTA? = null,
        @SerializedName("ErrorString")
        var errorString: String? = null,
        @SerializedName("ErrorImage")
        var errorImage: String? = null
) :Parcelable{
    /**
     * Writes the nine fields in constructor order, and createFromParcel reads them back by
     * position, so adding or moving a field needs the same change in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) =with(parcel){
        writeString(documentType)
        writeString(documentHeading)
        writeString(documentSubHeading)
        writeString(ctaText)
        writeString(ctaImage)
        writeString(status)
        // The CTA is written as a nested Parcelable together with its class name, so a null CTA is
        // written as null and read back as null.
        writeParcelable(uploadCTA,flags)
        writeString(errorString)
        writeString(errorImage)
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadInfoData> {
        override fun createFromParcel(parcel: Parcel): UploadInfoData = with(parcel){
            // The seventh value uses this class's loader to rebuild the CTA, and the argument
            // order here must match the write order exactly.
            UploadInfoData(readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readParcelable(UploadInfoData::class.java.classLoader),
                    readString(),
                    readString()
            )
        }

        override fun newArray(size: Int): Array<UploadInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
