/*
 * Models a scheduled items listing with its toolbar, widget sections and empty state block, mapped
 * from JSON by the Gson names, and copies them into and out of a Parcel. Each field is written
 * behind a 1/0 presence flag, and the sections also carry a count. createFromParcel reads them in
 * the same order: toolbar, sections, empty state.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScheduledItemsListingResponse(
    @SerializedName("Toolbar")
    val toolbar: OrderSchedulingToolbarData?,
    @SerializedName("Sections")
    val sections: List<WidgetSection>? = null,
    @SerializedName("EmptyState")
    val listingEmptyState: ListingEmptyState? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.also { dest ->
            toolbar?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
            sections?.let { list ->
                dest.writeInt(1)
                dest.writeInt(list.size)
                for (section in list) {
                    section.writeToParcel(dest, flags)
                }
            } ?: dest.writeInt(0)
            // The empty state is written last, so the reader takes its flag only after every
            // section has been read. If the section count does not match the elements written,
            // this flag is read from the wrong position.
            listingEmptyState?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        final val CREATOR = object : Parcelable.Creator<ScheduledItemsListingResponse> {
            override fun createFromParcel(parcel: Parcel): ScheduledItemsListingResponse {
                val toolbar = if (parcel.readInt() == 0) null else OrderSchedulingToolbarData.CREATOR.createFromParcel(parcel)
                var sections: ArrayList<WidgetSection>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    sections = ArrayList(size)
                    repeat(size) { sections.add(WidgetSection.CREATOR.createFromParcel(parcel)) }
                }
                // A 0 flag gives a null empty state, and any nonzero flag rebuilds the empty state
                // from the bytes that remain.
                val listingEmptyState = if (parcel.readInt() == 0) null else ListingEmptyState.CREATOR.createFromParcel(parcel)
                return ScheduledItemsListingResponse(toolbar, sections, listingEmptyState)
            }

            override fun newArray(size: Int): Array<ScheduledItemsListingResponse?> = arrayOfNulls(size)

        }
    }
}
