/*
 * Describes a block of text entries with optional line spacing and box type, filled from JSON by
 * Gson and passed between Android components as a Parcelable. The parcel layout is, in order: a
 * presence flag then the float for lineSpacing, a presence flag then the count and each TextConfig
 * for textList, then boxType as a nullable string.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TextSnippet(
    @SerializedName("line_spacing")
    @Expose
    val lineSpacing: Float? = null,

    @SerializedName("text_list")
    @Expose
    val textList: List<TextConfig>? = null,

    @SerializedName("box_type")
    @Expose
    val boxType: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else {
            // An empty list was written as flag 1 with size 0, so it reads back as an empty list
            // rather than null.
            val size = parcel.readInt()
            val list = ArrayList<TextConfig>(size)
            repeat(size) { list.add(parcelableCreator<TextConfig>().createFromParcel(parcel)) }
            list
        },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (lineSpacing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(lineSpacing)
        }
        if (textList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many TextConfig entries to
            // rebuild.
            parcel.writeInt(textList.size)
            for (textConfig in textList) {
                textConfig.writeToParcel(parcel, flags)
            }
        }
        // writeString accepts null and readString returns it, so boxType needs no separate flag.
        parcel.writeString(boxType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextSnippet> {
        override fun createFromParcel(parcel: Parcel): TextSnippet {
            return TextSnippet(parcel)
        }

        override fun newArray(size: Int): Array<TextSnippet?> {
            return arrayOfNulls(size)
        }
    }
}
