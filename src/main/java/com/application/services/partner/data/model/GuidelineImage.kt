/*
 * Pairs an image URL with a message, both parsed by Gson and parcelled as two nullable strings in
 * a fixed order.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * imageUrl is a var, so it can be replaced after parsing, while message stays fixed.
 */
class GuidelineImage(
    @Expose
    @SerializedName("imageUrl")
    var imageUrl: String?,

    @Expose
    @SerializedName("message")
    val message: String?
): Parcelable{
    override fun describeContents() = 0

    /**
     * createFromParcel reads imageUrl and then message, the same order used here; readString
     * returns null wherever null was written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imageUrl)
        out.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GuidelineImage> {
            override fun createFromParcel(parcel: Parcel): GuidelineImage {
                return GuidelineImage(
                    imageUrl = parcel.readString(),
                    message = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<GuidelineImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
