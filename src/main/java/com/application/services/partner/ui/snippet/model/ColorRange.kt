/*
 * Pairs a ColorConfig with optional integer start and end values, parsed by Gson and passed
 * between Android components as a Parcelable. Each nullable field is sent as a presence flag,
 * followed by its value only when present.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ColorRange(
    @Expose
    @SerializedName("start")
    val start: Int? = null,

    @Expose
    @SerializedName("end")
    val end: Int? = null,

    @Expose
    @SerializedName("color")
    val color: ColorConfig? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ColorRange> {
        override fun createFromParcel(parcel: Parcel): ColorRange {
            return ColorRange(parcel)
        }

        override fun newArray(size: Int): Array<ColorRange?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each flag must be read before its value, in the same order writeToParcel uses.
     */
    private constructor(parcel: Parcel) : this(
        start = if (parcel.readInt() == 0) null else parcel.readInt(),
        end = if (parcel.readInt() == 0) null else parcel.readInt(),
        color = if (parcel.readInt() == 0) null else ColorConfig.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: start 3, end null and color null write 1, 3, 0, 0. A non-null color writes 1 and
     * then its own fields inline in the same parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (start == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(start)
        }
        if (end == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(end)
        }
        if (color == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            color.writeToParcel(dest, flags)
        }
    }
}
