/*
 * Holds the schedule page content (toolbar, widget sections, a call to action and a start date
 * string) as parsed by Gson, and round-trips it through a Parcel. writeToParcel and the Parcel
 * constructor handle the same fields in the same order. A field added to one must go at the same
 * position in the other, or every later read shifts.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class ItemSchedulePageDataResponse(

    @SerializedName("ToolBar")
    val toolbar: OrderSchedulingToolbarData?,

    @SerializedName("Sections")
    val sections: List<WidgetSection>? = null,

    @SerializedName("CTA")
    val cta: CTA? = null,

    @SerializedName("StartDate")
    val startDate: String? = null
) :
    Parcelable {
    // Nullable nested values are preceded by a presence flag; the section list also by its size
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else OrderSchedulingToolbarData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // The count follows the flag, so an empty list writes flag 1 and size 0 and comes back
            // as an empty list rather than null.
            val size = parcel.readInt()
            val list = ArrayList<WidgetSection>(size)
            repeat(size) { list.add(WidgetSection.CREATOR.createFromParcel(parcel)) }
            list
        },
        parcel.readParcelable(ItemSchedulePageDataResponse::class.java.classLoader),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (toolbar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            toolbar.writeToParcel(parcel, flags)
        }
        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the sections because they are written inline with no end
            // marker, and the reader loops exactly that many times.
            parcel.writeInt(sections.size)
            for (section in sections) {
                section.writeToParcel(parcel, flags)
            }
        }
        // writeParcelable stores the class name and handles null itself, so the CTA needs no flag;
        // the constructor reads it back with this class's loader.
        parcel.writeParcelable(cta, flags)
        parcel.writeString(startDate)
    }

    companion object CREATOR : Parcelable.Creator<ItemSchedulePageDataResponse> {
        override fun createFromParcel(parcel: Parcel): ItemSchedulePageDataResponse {
            return ItemSchedulePageDataResponse(parcel)
        }

        override fun newArray(size: Int): Array<ItemSchedulePageDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
