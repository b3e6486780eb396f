/*
 * Holds the optional color for a header's side lines and carries it across a Parcel, with a 0/1
 * presence flag written before the color data.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SnippetHeaderType4LineData(
    @Expose
    @SerializedName("color")
    val color: ColorConfig? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null color writes only the flag 0; otherwise it writes 1 followed by the color's own
     * parcel data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (color == null) {
            writeInt(0)
        } else {
            writeInt(1)
            color.writeToParcel(this, flags)
        }
        Unit
    }

    companion object CREATOR : Parcelable.Creator<SnippetHeaderType4LineData> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Reads the flag first and calls the color creator only when the flag is non-zero.
            SnippetHeaderType4LineData(if (readInt() == 0) null else ColorConfig.CREATOR.createFromParcel(this))
        }

        override fun newArray(size: Int) = arrayOfNulls<SnippetHeaderType4LineData?>(size)
    }
}
