/*
 * Describes one row of the segmented bar snippet and copies it through a Parcel: an optional icon,
 * title, subtitle, bar segments and item config. writeToParcel puts a 0/1 presence int before each
 * field. createFromParcel consumes those ints in the same order and hands each non-null nested
 * value to that type's own creator. A change to field order or encoding has to be mirrored on both
 * sides.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key config maps to snippetItemConfig. The other keys match their property names,
 * including the camelCase leftIcon.
 */
class SegmentedBarSnippetType1ItemData(

    @SerializedName("leftIcon")
    @Expose
    val leftIcon: IconConfig? = null,

    @SerializedName("title")
    @Expose
    val title: ZMTextConfig? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: ZMTextConfig? = null,

    @SerializedName("segments")
    @Expose
    val segments: List<GraphSegmentData?>? = null,
    @SerializedName("config")
    @Expose
    val snippetItemConfig: SnippetItemConfig? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Every nullable value is preceded by a 0/1 presence flag
        if (leftIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            leftIcon.writeToParcel(parcel, flags)
        }
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (subtitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subtitle.writeToParcel(parcel, flags)
        }
        // Segments use the same layout as the container's items: a flag, the size, then a flag
        // before each entry. A null entry therefore costs one int and does not shift the entries
        // after it.
        if (segments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(segments.size)
            for (segment in segments) {
                if (segment == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    segment.writeToParcel(parcel, flags)
                }
            }
        }
        if (snippetItemConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            snippetItemConfig.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SegmentedBarSnippetType1ItemData> {
        override fun createFromParcel(parcel: Parcel): SegmentedBarSnippetType1ItemData {
            // parcelableCreator looks up the Parcelable creator for the given type. That creator
            // reads the data IconConfig.writeToParcel wrote right after the flag.
            val leftIcon = if (parcel.readInt() == 0) null else parcelableCreator<IconConfig>().createFromParcel(parcel)
            val title = if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel)
            val subtitle = if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel)
            val segments = if (parcel.readInt() == 0) {
                null
            } else {
                // The size read here sets how many entries the loop reads, and the list is
                // presized to it.
                val size = parcel.readInt()
                val list = ArrayList<GraphSegmentData?>(size)
                repeat(size) {
                    list.add(if (parcel.readInt() == 0) null else GraphSegmentData.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // This is the last value read, matching the last value written. A nonzero flag means
            // the config's own data follows.
            val snippetItemConfig =
                if (parcel.readInt() != 0) SnippetItemConfig.CREATOR.createFromParcel(parcel) else null
            return SegmentedBarSnippetType1ItemData(leftIcon, title, subtitle, segments, snippetItemConfig)
        }

        override fun newArray(size: Int): Array<SegmentedBarSnippetType1ItemData?> {
            return arrayOfNulls(size)
        }
    }
}
