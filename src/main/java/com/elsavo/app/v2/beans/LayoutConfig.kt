/*
 * Carries how a section is laid out (layout type, section count, orientation and visible card
 * count) as read by Gson, and maps the raw layout string to a LayoutType. The Parcel constructor
 * mirrors writeToParcel field by field, so both must change together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LayoutConfig(

    @SerializedName("LayoutType")
    private val _layoutType: String? = null,

    @SerializedName("SectionCount")
    val sectionCount: Int? = null,

    @SerializedName("Orientation")
    val orientation: String? = null,

    @SerializedName("VisibleCards")
    val visibleCards: Double? = null

) : Parcelable {
    // Nullable numbers are preceded by a presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null
    )

    /**
     * Computed on each read from the raw string: "grid" gives Grid and "staggered_grid" gives
     * StaggeredGrid. "carousel", null or any other value gives Carousel, and matching is
     * case-sensitive, so "Grid" also falls back to Carousel.
     */
    val layoutType: LayoutType
        get() {
            return when (_layoutType) {
                "carousel" -> LayoutType.Carousel
                "grid" -> LayoutType.Grid
                "staggered_grid" -> LayoutType.StaggeredGrid
                else -> LayoutType.Carousel
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_layoutType)
        if (sectionCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sectionCount)
        }
        parcel.writeString(orientation)
        // For example, visibleCards 2.5 writes 1 then 2.5, while null writes only 0, which the
        // constructor reads back as absent.
        if (visibleCards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(visibleCards)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LayoutConfig> {
        override fun createFromParcel(parcel: Parcel): LayoutConfig {
            return LayoutConfig(parcel)
        }

        override fun newArray(size: Int): Array<LayoutConfig?> {
            return arrayOfNulls(size)
        }
    }
}
