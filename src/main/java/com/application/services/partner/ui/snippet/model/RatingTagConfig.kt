/*
 * Describes a rating tag's title, background colour, border and subtitle, parsed by Gson and
 * passed around as a Parcelable. Each of the four nested values is written as an int flag: 0 for
 * null, or 1 followed by the value's own parcel data. The order is title, bgColor, border,
 * subtitle, and createFromParcel reads them back in that same order, so reordering either side
 * shifts every later field.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RatingTagConfig(
    @Expose
    @SerializedName("title")
    val title: ZMTextConfig?,
    @Expose

    @SerializedName(
        value = "bgColor",
        alternate = ["bg_color"]
    )
    val bgColor: ColorConfig?,
    @Expose
    @SerializedName("border")
    val border: ZMBgConfig?,
    @Expose
    @SerializedName("subtitle")
    val subtitle: ZMTextConfig?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (title == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            title.writeToParcel(out, flags)
        }
        if (bgColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bgColor.writeToParcel(out, flags)
        }
        if (border == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            border.writeToParcel(out, flags)
        }
        if (subtitle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            subtitle.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RatingTagConfig> {
        override fun createFromParcel(parcel: Parcel): RatingTagConfig {
            // The named arguments are evaluated in source order, which keeps the reads in step
            // with the writes. For example, a tag with only a subtitle is parcelled as 0, 0, 0, 1,
            // then the subtitle's data.
            return RatingTagConfig(
                title = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<ZMTextConfig>().createFromParcel(parcel)
                },
                bgColor = if (parcel.readInt() == 0) {
                    null
                } else {
                    ColorConfig.CREATOR.createFromParcel(parcel)
                },
                border = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<ZMBgConfig>().createFromParcel(parcel)
                },
                subtitle = if (parcel.readInt() != 0) {
                    parcelableCreator<ZMTextConfig>().createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<RatingTagConfig?> {
            return arrayOfNulls(size)
        }
    }
}
