/*
 * Holds an image path, a text and a value, all optional, read from JSON keys "ImagePath", "Text"
 * and "Value". It passes them through a Parcel as three strings in that order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    @SerializedName("ImagePath") val imagePath : String? = null, @SerializedName("Text") val text : String? = null, @SerializedName("Value") val value : String? = null
) : Parcelable {
    /**
     * The reading order must match the write order below: imagePath, text, then value.
     */
    constructor(parcel : Parcel)  : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun describeContents() = 0
    /**
     * writeString accepts null, so none of the three fields needs a presence flag.
     */
    override fun writeToParcel(p0 : Parcel, p1 : Int) = p0.run  {
        writeString(imagePath)
        writeString(text)
        writeString(value)
    }

    companion object  {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentMethod> {
            override fun createFromParcel(p0 : Parcel) = PaymentMethod(p0)
            override fun newArray(p0 : Int) = arrayOfNulls<PaymentMethod>(p0)
        }
    }
}
