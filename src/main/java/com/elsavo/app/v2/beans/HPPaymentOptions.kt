/*
 * Carries an amount and a failure string parsed from JSON by Gson, and passes them between Android
 * components as a Parcelable. The Parcel constructor must read the fields in exactly the order
 * that writeToParcel writes them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPPaymentOptions(
    @SerializedName("Amount")
    val amount: Double? = null,
    @SerializedName("FailedString")
    val failedString: String? = null
) : Parcelable {
    /**
     * A presence flag is read first. If it is 0, amount stays null and no double is read; any
     * other value means the double that follows is read.
     */
    constructor(source: Parcel) : this(
        source.readInt().let { if (it == 0) null else source.readDouble() },
        source.readString()
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (amount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(amount)
        }
        writeString(failedString)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPPaymentOptions> =
            object : Parcelable.Creator<HPPaymentOptions> {
                override fun createFromParcel(source: Parcel): HPPaymentOptions =
                    HPPaymentOptions(source)

                override fun newArray(size: Int): Array<HPPaymentOptions?> = arrayOfNulls(size)
            }
    }
}
