/*
 * Holds the text for a cheque upload prompt: title, note, format, a demo image URL and a button
 * label, all optional strings read by Gson from JSON. They cross Parcels as five strings in a
 * fixed order with no flags, because writeString and readString carry null themselves.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so the class can be built with no arguments at all.
 */
data class UploadChequeDetails(@SerializedName("title")
                          @Expose
                          val title: String? = null,
                          @SerializedName("note")
                          @Expose
                          val note: String? = null,
                          @SerializedName("format")
                          @Expose
                          val format: String? = null,
                          @SerializedName("demo_image_url")
                          @Expose
                          val demoImageUrl: String? = null,
                          @SerializedName("btn_text")
                          @Expose
                          val btnText: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these five writes is the contract with createFromParcel; swapping two lines
     * would silently swap same-typed fields on read rather than fail.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(note)
        out.writeString(format)
        out.writeString(demoImageUrl)
        out.writeString(btnText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadChequeDetails> = object : Parcelable.Creator<UploadChequeDetails> {
            override fun createFromParcel(parcel: Parcel): UploadChequeDetails {
                // Each readString call takes the next string in write order: title, note, format,
                // demoImageUrl, btnText.
                return UploadChequeDetails(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UploadChequeDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
