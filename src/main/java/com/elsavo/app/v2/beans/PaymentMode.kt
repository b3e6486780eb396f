/*
 * Holds an image, a text and a value, read from JSON keys "Image", "Text" and "Value", with icon
 * returning the image. It is passed through a Parcel as three strings, and the lists in
 * PaymentDetailsV3 read and write it element by element.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentMode(@SerializedName("Image") val image : String?, @SerializedName("Text") val text : String?, @SerializedName("Value") val value : String?) :
    Parcelable  {
    /**
     * Reads the three strings in the same order as writeToParcel. PaymentDetailsV3 depends on each
     * element using exactly three strings.
     */
    constructor(parcel : Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    /** The mode's icon ([image]). */
    val icon: String?
        get() = image
    override fun describeContents() = 0
    override fun writeToParcel(p0 : Parcel, p1 : Int) = p0.run  {
        // Only the constructor fields are written. icon is not stored, because it is derived from
        // image.
        writeString(image)
        writeString(text)
        writeString(value)
    }

    companion object  {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentMode> {
            override fun createFromParcel(p0 : Parcel) = PaymentMode(p0)
            override fun newArray(p0 : Int) = arrayOfNulls<PaymentMode>(p0)
        }
    }
}
