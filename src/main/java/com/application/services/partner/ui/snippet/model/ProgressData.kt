/*
 * Describes a progress display as Gson-mapped start and end times, an optional list of color
 * ranges, a progress color and a title, and carries it across Android Parcels. The Parcel
 * constructor reads back exactly what writeToParcel writes, field by field in declaration order,
 * so the two must change together. Nulls are kept at every level, including null entries inside
 * the color range list.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProgressData(
    @SerializedName("start_time")
    @Expose
    val startTime: Long?,
    @SerializedName("end_time")
    @Expose
    val endTime: Long?,
    @SerializedName("color_ranges")
    @Expose
    val colorRanges: List<ColorRange?>?,
    @SerializedName("progress_color")
    @Expose
    val progressColor: ColorConfig?,
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig?
) : Parcelable {
    /**
     * Arguments are evaluated left to right, which fixes the read order to the declaration order
     * used when writing.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else {
            // The count is read only after a present flag, and it sizes the list before any entry
            // is read.
            val size = parcel.readInt()
            val list = ArrayList<ColorRange?>(size)
            repeat(size) {
                // Each entry carries its own flag, so a null range reads back as a null slot and
                // the list keeps its length and positions.
                list.add(if (parcel.readInt() == 0) null else ColorRange.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else ColorConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) parcelableCreator<ZMTextConfig>().createFromParcel(parcel) else null
    )

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (startTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startTime)
        }
        if (endTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endTime)
        }
        // Example: a list [A, null] is written as 1, 2, 1, A's fields, 0. A null list is just 0,
        // which keeps it distinct from an empty list, written as 1, 0.
        if (colorRanges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(colorRanges.size)
            for (range in colorRanges) {
                if (range == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                range.writeToParcel(parcel, flags)
            }
        }
        if (progressColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            progressColor.writeToParcel(parcel, flags)
        }
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProgressData> {
        override fun createFromParcel(parcel: Parcel): ProgressData {
            return ProgressData(parcel)
        }

        override fun newArray(size: Int): Array<ProgressData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
