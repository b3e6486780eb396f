/*
 * Text with an optional style name, background colour, icon and icon colour, parsed by Gson and
 * parcelled as five nullable strings.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StyledText(
        @SerializedName("text")
        @Expose
        val text: String? = null,

        @SerializedName("style")
        @Expose
        val style: String? = null,

        @SerializedName("bg_color")
        @Expose
        val bgColor: String? = null,

        @SerializedName("icon")
        @Expose
        val icon: String?,

        @SerializedName("icon_color")
        @Expose
        val iconColor: String?
) : Parcelable {
    /**
     * The style constants sit on the companion beside the parcel factory. As const vals they are
     * inlined wherever they are used.
     */
    companion object CREATOR : Parcelable.Creator<StyledText> {
        const val BOLD_STYLE = "bold"
        const val NORMAL_STYLE = "normal"
        override fun createFromParcel(parcel: Parcel): StyledText {
            return StyledText(parcel)
        }

        override fun newArray(size: Int): Array<StyledText?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the strings in the order writeToParcel writes them. Swapping either side would shift
     * values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(style)
        out.writeString(bgColor)
        out.writeString(icon)
        out.writeString(iconColor)
    }
}
