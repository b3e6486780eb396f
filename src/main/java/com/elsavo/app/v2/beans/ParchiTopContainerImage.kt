/*
 * Describes one image entry with an optional url, section id and text. It is parceled on its own
 * or as an element of ParchiTopContainer's list. writeString carries null itself, so only
 * sectionId needs an explicit presence flag, and the reader must take the three values in the same
 * order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ParchiTopContainerImage(
    @SerializedName("Url") val url: String? = null,
    @SerializedName("SectionId") val sectionId: Int? = null,
    @SerializedName("Text") val text: String? = null
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ParchiTopContainerImage> = object : Parcelable.Creator<ParchiTopContainerImage> {
            override fun createFromParcel (parcel: Parcel) = ParchiTopContainerImage(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString())

            override fun newArray (size: Int) = arrayOfNulls<ParchiTopContainerImage?>(size)
        }
    }

    override fun describeContents () = 0

    /**
     * ParchiTopContainer.writeToParcel calls this for each list element, so changing the field
     * order here also changes the layout of the parent's parcel.
     */
    override fun writeToParcel (dest: Parcel, flags: Int) {
        dest.writeString(url)
        // Presence flag, then the value
        sectionId?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        // Example: sectionId 7 writes 1, 7 before the text. Null writes only 0, and
        // createFromParcel reads that flag to learn whether a second int follows.
        dest.writeString(text)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParchiTopContainerImage) return false

        if (url != other.url) return false
        if (sectionId != other.sectionId) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        // A null url, sectionId or text hashes as 0, in line with equals.
        var result = url.hashCode()
        result = 31 * result + sectionId.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString() = "ParchiTopContainerImage(url=$url, sectionId=$sectionId, text=$text)"
}
