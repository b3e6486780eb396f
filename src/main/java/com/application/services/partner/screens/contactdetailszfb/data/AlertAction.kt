/*
 * Holds the text of an alert button, read by Gson from the JSON key "text" and passed between
 * components as a Parcelable.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AlertAction(
    @SerializedName("text")
    @Expose
    val btnText: String?
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString()
    )

    override fun describeContents() = 0

    /**
     * A single nullable string needs no presence flag, because writeString and readString carry
     * null themselves.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(btnText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlertAction> = object : Parcelable.Creator<AlertAction> {
            override fun createFromParcel(source: Parcel): AlertAction = AlertAction(source)
            override fun newArray(size: Int): Array<AlertAction?> = arrayOfNulls(size)
        }
    }
}
