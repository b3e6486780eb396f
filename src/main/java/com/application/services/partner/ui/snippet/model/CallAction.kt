/*
 * Wraps a single nullable phone number string, read from the JSON key "number", as a Parcelable.
 * writeToParcel writes only that string and CREATOR reads it back, so both must change together if
 * fields are added.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CallAction(
    @SerializedName("number")
    @Expose
    val number: String? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallAction> = object : Parcelable.Creator<CallAction> {
            override fun createFromParcel(parcel: Parcel): CallAction {
                return CallAction(
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<CallAction?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(number)
    }
}
