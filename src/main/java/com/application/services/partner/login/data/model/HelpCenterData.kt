/*
 * Holds help-center details read by Gson from the listed JSON keys and carried between Android
 * components as a Parcelable. All six fields are private nullable strings, and the parcel form is
 * just those strings in declaration order.
 */
package com.application.services.partner.login.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HelpCenterData(
        @Expose @SerializedName("title") private val title: String?,
        @Expose @SerializedName("sub_title") private val detailMessage : String?,
        @Expose @SerializedName("message") private val message: String?,
        @Expose @SerializedName("call_btn_text") private val callButtonText: String?,
        @Expose @SerializedName("helpline_number") private val helpLineNumber: String?,
        @Expose @SerializedName("help_action") private val helpAction: String?
) : Parcelable {
    /**
     * Reads the strings in exactly the order writeToParcel writes them; reordering only one side
     * would shift every field into the wrong property.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(detailMessage)
        writeString(message)
        writeString(callButtonText)
        writeString(helpLineNumber)
        writeString(helpAction)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HelpCenterData> = object : Parcelable.Creator<HelpCenterData> {
            override fun createFromParcel(source: Parcel): HelpCenterData = HelpCenterData(source)
            override fun newArray(size: Int): Array<HelpCenterData?> = arrayOfNulls(size)
        }
    }
}
