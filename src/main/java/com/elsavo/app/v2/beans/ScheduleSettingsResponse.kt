/*
 * Carries the toolbar and widget sections of a scheduling settings payload, mapped from JSON by
 * the Gson names, and copies them into and back out of a Parcel. A Parcel stores no field names,
 * so writeToParcel and createFromParcel must handle the fields in the same order, toolbar then
 * sections. Any change to the order on one side shifts every later read.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScheduleSettingsResponse(
    @SerializedName("Toolbar")
    val toolbar: OrderSchedulingToolbarData?,
    @SerializedName("Sections")
    val sections: List<WidgetSection>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.also { dest ->
            toolbar?.let {
                // Each nullable field is written as an int flag, 1 when present and 0 when null,
                // so the reader knows whether a payload follows.
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
            sections?.let { list ->
                dest.writeInt(1)
                // Two sections write 1, 2, then both payloads. An empty list writes 1, 0, which
                // reads back as an empty list rather than null.
                dest.writeInt(list.size)
                for (section in list) {
                    section.writeToParcel(dest, flags)
                }
            } ?: dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        final val CREATOR = object : Parcelable.Creator<ScheduleSettingsResponse> {
            override fun createFromParcel(parcel: Parcel): ScheduleSettingsResponse {
                val toolbar = if (parcel.readInt() == 0) null else OrderSchedulingToolbarData.CREATOR.createFromParcel(parcel)
                var sections: ArrayList<WidgetSection>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    sections = ArrayList(size)
                    repeat(size) { sections.add(WidgetSection.CREATOR.createFromParcel(parcel)) }
                }
                return ScheduleSettingsResponse(toolbar, sections)
            }

            override fun newArray(size: Int): Array<ScheduleSettingsResponse?> = arrayOfNulls(size)
        }
    }
}
