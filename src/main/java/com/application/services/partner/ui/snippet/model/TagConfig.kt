/*
 * Pairs a tag's label text with an optional background colour, both read from JSON. Both are
 * carried across a Parcel by hand, each field behind a 0 or 1 presence int.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TagConfig(
    @SerializedName("label")
    @Expose
    val label: TextConfig? = null,
    @SerializedName("bgColor")
    @Expose
    val bgColor: ColorConfig? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * For example, a present label with a null bgColor writes 1, then the label's own data, then
     * 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (label == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            label.writeToParcel(out, flags)
        }
        if (bgColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bgColor.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TagConfig> {
        /**
         * Reads label then bgColor, the order writeToParcel wrote them, and a 0 flag leaves the
         * field null without consuming a value.
         */
        override fun createFromParcel(parcel: Parcel): TagConfig {
            return TagConfig(
                label = if (parcel.readInt() == 0) null else parcelableCreator<TextConfig>().createFromParcel(
                    parcel
                ),
                bgColor = if (parcel.readInt() == 0) null else ColorConfig.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<TagConfig?> {
            return arrayOfNulls(size)
        }
    }
}
