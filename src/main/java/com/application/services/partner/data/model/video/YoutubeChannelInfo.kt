/*
 * Holds a channel's button text, icon, icon color and link as parsed from JSON, and carries them
 * between Android components as a Parcelable. All four fields are private, so other code cannot
 * read them directly. Parceling writes and reads the fields in one fixed order, and equality
 * covers all four of them.
 */
package com.application.services.partner.data.model.video

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class YoutubeChannelInfo(

    @Expose @SerializedName("button_text")
    private val buttonText: String?,

    @Expose @SerializedName("icon")
    private val icon: String?,

    @Expose @SerializedName("icon_color")
    private val iconColor: String?,

    @Expose @SerializedName("url")
    private val url: String?,

) : Parcelable {

    // ─── Parcelable implementation ───────────────────────────────────────

    constructor(parcel: Parcel) : this(
        buttonText = parcel.readString(),
        icon = parcel.readString(),
        iconColor = parcel.readString(),
        url = parcel.readString(),
    )

    /**
     * Writes the four strings in the order the Parcel constructor reads them back, so both must
     * change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(buttonText)
        out.writeString(icon)
        out.writeString(iconColor)
        out.writeString(url)
    }

    // ─── Parcelable.Creator ─────────────────────────────────────────────

    companion object CREATOR : Parcelable.Creator<YoutubeChannelInfo> {
        /**
         * Delegates to the secondary constructor, which reads the fields in writeToParcel's order.
         */
        override fun createFromParcel(parcel: Parcel): YoutubeChannelInfo {
            return YoutubeChannelInfo(parcel)
        }

        override fun newArray(size: Int): Array<YoutubeChannelInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the same four fields that hashCode mixes, so equal instances always get equal
     * hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YoutubeChannelInfo) return false
        if (buttonText != other.buttonText) return false
        if (icon != other.icon) return false
        if (iconColor != other.iconColor) return false
        if (url != other.url) return false
        return true
    }

    /**
     * Combines the field hashes as 31 * result + hash, with 0 for null; with all four fields null
     * the result is 0.
     */
    override fun hashCode(): Int {
        var result = buttonText?.hashCode() ?: 0
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (iconColor?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }
}
