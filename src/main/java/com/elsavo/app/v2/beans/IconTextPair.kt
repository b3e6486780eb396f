/*
 * Pairs an icon string with a text string for JSON parsing and for passing between components as a
 * Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IconTextPair(
    @SerializedName("Icon")
    val icon: String? = null,
    @SerializedName("Text")
    val text: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<IconTextPair> {
        override fun createFromParcel(parcel: Parcel): IconTextPair = IconTextPair(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<IconTextPair?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Written in the same order createFromParcel reads them. writeString keeps a null as null, so
     * either field may be absent.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.icon)
        out.writeString(this.text)
    }
}
