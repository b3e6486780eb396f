/*
 * Holds a download path and two optional lists of PaymentMode, named modes and footer, read from
 * JSON through Gson and passed through a Parcel. Each list is written as a presence flag, then its
 * size, then each element in order. An empty list writes 1, 0 and reads back as an empty
 * ArrayList, so it stays distinct from null. The constructor and writeToParcel must keep the order
 * downloadPath, modes, footer.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentDetailsV3(@SerializedName("DownloadPath") val downloadPath : String?, @SerializedName("Modes") val modes : List<PaymentMode>? =null, @SerializedName(
    "Footer") val footer : List<PaymentMode>? = null) : Parcelable {
    /**
     * downloadPath has no flag because readString and writeString carry null themselves. The modes
     * flag follows it.
     */
    constructor(parcel : Parcel) : this(parcel.readString(), when(parcel.readInt()) {
        // When the flag is non-zero, the next int is the element count. For example, two modes are
        // stored as 1, 2, then each mode's three strings.
        0 -> null
        else -> ArrayList<PaymentMode>().apply { repeat(parcel.readInt()) { add(PaymentMode.CREATOR.createFromParcel(parcel)) } }
    }, when(parcel.readInt()) {
        0 -> null
        else -> ArrayList<PaymentMode>().apply { repeat(parcel.readInt()) { add(PaymentMode.CREATOR.createFromParcel(parcel)) } }
    })
    override fun describeContents() = 0
    override fun writeToParcel(p0 : Parcel, p1 : Int)  = p0.run  {
        writeString(downloadPath)
        when(modes) {
            null -> writeInt(0)
            else -> writeInt(1).also {
                // The size must come before the elements, because the reader repeats the read that
                // many times.
                writeInt(modes.size)
                modes.forEach {
                    it.writeToParcel(p0, p1)
                }
            }
        }
        when(footer) {
            null -> writeInt(0)
            else -> writeInt(1).also {
                writeInt(footer.size)
                footer.forEach {
                    it.writeToParcel(p0, p1)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentDetailsV3>  {
            override fun createFromParcel(p0 : Parcel) = PaymentDetailsV3(p0)
            override fun newArray(p0 : Int) = arrayOfNulls<PaymentDetailsV3>(p0)
        }
    }
}
