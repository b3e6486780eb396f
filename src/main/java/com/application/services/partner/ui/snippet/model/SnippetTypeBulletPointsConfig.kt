/*
 * Models a bullet-point block made of an optional title, a list of optional point texts and a
 * background colour, parsed from JSON by Gson and passed through Android Parcels. writeToParcel
 * and createFromParcel mirror each other field by field, so any change to one needs the same
 * change to the other.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SnippetTypeBulletPointsConfig(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig? = null,
    @SerializedName("points")
    @Expose
    val points: List<ZMTextConfig?>? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorConfig? = null,

): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The list is written as a presence flag, then its size, then a 0/1 flag for each
            // element followed by that element's payload when it is present. For points [a, null]
            // this gives 1, 2, 1, a, 0.
            parcel.writeInt(points.size)
            for (point in points) {
                if (point == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                point.writeToParcel(parcel, flags)
            }
        }
        if (bgColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bgColor.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<SnippetTypeBulletPointsConfig> {
        override fun createFromParcel(parcel: Parcel): SnippetTypeBulletPointsConfig {
            val title = if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel)
            val points: ArrayList<ZMTextConfig?>?
            if (parcel.readInt() == 0) {
                points = null
            } else {
                val size = parcel.readInt()
                // Presizing with the written size and looping that many times consumes exactly the
                // element records that were written, which leaves the parcel positioned at the
                // bgColor flag.
                points = ArrayList(size)
                for (i in 0 until size) {
                    points.add(if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel))
                }
            }
            // The test is inverted compared with the other fields but reads the flag the same way:
            // nonzero means a ColorConfig follows.
            val bgColor = if (parcel.readInt() != 0) ColorConfig.CREATOR.createFromParcel(parcel) else null
            return SnippetTypeBulletPointsConfig(title, points, bgColor)
        }

        override fun newArray(size: Int): Array<SnippetTypeBulletPointsConfig?> = arrayOfNulls(size)
    }
}
