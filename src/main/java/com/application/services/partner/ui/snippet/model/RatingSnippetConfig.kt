/*
 * Holds a rating snippet's type string and an optional RatingTagConfig, read from JSON by Gson and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order: type first, then a presence flag for the tag.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RatingSnippetConfig(@SerializedName("type") @Expose val type: String?, @Expose @SerializedName("tag_v2") val tagV2: RatingTagConfig?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        // A 0 or 1 flag comes before the tag so the reader knows whether tag data follows. A null
        // tag writes only the 0.
        if (tagV2 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tagV2.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RatingSnippetConfig> {
        override fun createFromParcel(parcel: Parcel): RatingSnippetConfig {
            return RatingSnippetConfig(
                type = parcel.readString(),
                tagV2 = if (parcel.readInt() == 0) {
                    null
                } else {
                    RatingTagConfig.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<RatingSnippetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
