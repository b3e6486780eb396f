/*
 * Holds an optional list of rail filters read from JSON and makes it Parcelable by hand. Both the
 * list and each element may be null, so writeToParcel and CREATOR share a flag, size and
 * per-element flag layout that must change together.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FilterInfoConfig(
    @SerializedName("rail_filters")
    @Expose
    val railFilters: List<RailFilterConfig?>?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FilterInfoConfig> {
        override fun createFromParcel(parcel: Parcel): FilterInfoConfig {
            // A leading 0 means the whole list was null. Otherwise the size read next sets both
            // the initial capacity and the loop count. For a list [a, null] the stream is 1, 2, 1,
            // a's data, 0, and this rebuilds the same two entries.
            val railFilters = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<RailFilterConfig?>(size)
                repeat(size) {
                    list.add(if (parcel.readInt() == 0) null else RailFilterConfig.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return FilterInfoConfig(railFilters)
        }

        override fun newArray(size: Int): Array<FilterInfoConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then the size, then a presence flag before each element
        if (railFilters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(railFilters.size)
            for (railFilter in railFilters) {
                if (railFilter == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    railFilter.writeToParcel(parcel, flags)
                }
            }
        }
    }
}
