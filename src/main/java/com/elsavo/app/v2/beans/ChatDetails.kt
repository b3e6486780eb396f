/*
 * Holds a chat heading, an icon path and an optional CTA, filled by Gson from the keys Heading,
 * IconPath and CTA. Strings are parcelled directly, while the CTA goes through writeParcelable,
 * which records its class name so readParcelable can rebuild the right type, or a null marker when
 * it is absent.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class ChatDetails(
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("IconPath")
    val iconPath: String? = null,
    @SerializedName("CTA")
    val cta: CTA? = null
) : Parcelable {

    /**
     * The CTA prints through its own toString.
     */
    override fun toString(): String {
        return "ChatDetails(heading=" + heading + ", IconPath=" + iconPath + ", cta=" + cta + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(iconPath)
        // writeParcelable writes the class name before the contents, which costs more than an
        // inline write but needs no knowledge of the CTA layout here.
        parcel.writeParcelable(cta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatDetails> {
            override fun createFromParcel(parcel: Parcel): ChatDetails {
                return ChatDetails(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(ChatDetails::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<ChatDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
