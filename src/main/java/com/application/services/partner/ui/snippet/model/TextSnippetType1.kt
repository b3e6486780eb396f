/*
 * Wraps a single optional title for a snippet, which Gson reads from the "title" field. It is
 * parcelled as a 0 or 1 presence flag followed, when 1, by the title's own parcel data.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TextSnippetType1(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig? = null
) : BaseSnippetConfig(), Parcelable {
    /**
     * Reads the flag written by writeToParcel, so any change to the written layout must be
     * mirrored here.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android calls createFromParcel to rebuild an instance. newArray gives null slots for the
     * caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<TextSnippetType1> {
        override fun createFromParcel(parcel: Parcel): TextSnippetType1 {
            return TextSnippetType1(parcel)
        }

        override fun newArray(size: Int): Array<TextSnippetType1?> {
            return arrayOfNulls(size)
        }
    }

}
