/*
 * Pairs an optional top separator with an optional bottom separator for a snippet item and carries
 * both across a Parcel. Each separator is written as a 0/1 presence flag followed by its data when
 * present, top before bottom.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Neither parameter has a default, so callers must always pass both, even when the value is null.
 */
data class SnippetItemConfig(
    @Expose
    @SerializedName("top_separator")
    val topSeparator: SeparatorConfig?,
    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SeparatorConfig?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writing the top separator before the bottom one is required, because createFromParcel reads
     * them in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (topSeparator == null) {
            writeInt(0)
        } else {
            writeInt(1)
            topSeparator.writeToParcel(this, flags)
        }
        if (bottomSeparator == null) {
            writeInt(0)
        } else {
            writeInt(1)
            bottomSeparator.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SnippetItemConfig> {
        /**
         * A flag of 0 gives null for that position without reading any separator data, so the next
         * flag is read directly after it.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            SnippetItemConfig(
                if (readInt() == 0) null else SeparatorConfig.CREATOR.createFromParcel(this),
                if (readInt() == 0) null else SeparatorConfig.CREATOR.createFromParcel(this)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SnippetItemConfig?>(size)
    }

}
