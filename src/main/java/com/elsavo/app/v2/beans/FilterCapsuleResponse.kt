/*
 * Holds the filter list and the no-results state from a filter response and parcels both. The list
 * is written as a presence flag, a count and then each FilterCapsule record in order. The
 * InvalidStateData is written as a presence flag followed by its own layout. createFromParcel
 * mirrors this sequence exactly.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilterCapsuleResponse(

    @SerializedName("Filters")
    val filters: List<FilterCapsule>?= null,

    @SerializedName("NoSearchResultFound")
    val noSearchResultFound: InvalidStateData?= null,

): Parcelable {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<FilterCapsuleResponse> {
            override fun createFromParcel(parcel: Parcel): FilterCapsuleResponse {
                return FilterCapsuleResponse(
                    when(parcel.readInt()) {
                        // After a non-zero flag, the next int is the number of FilterCapsule
                        // records to read. For example, flag 1 and count 2 read two full filters,
                        // and a count of 0 gives an empty list.
                        0 -> null
                        else -> mutableListOf<FilterCapsule>().apply { for (i in 0 until parcel.readInt()) add(
                                FilterCapsule.CREATOR.createFromParcel(parcel)
                            ) }
                    },
                    when(parcel.readInt()) {
                        0 -> null
                        else -> InvalidStateData.CREATOR.createFromParcel(parcel)
                    }
                )
            }
            override fun newArray(size: Int): Array<FilterCapsuleResponse?> { return arrayOfNulls(size) }
        }
    }

    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Each FilterCapsule writes its own nested options, so the size here counts only
            // top-level filters.
            filters.let {
                when(it) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        writeInt(it.size)
                        for (filterData in it) filterData.writeToParcel(parcel, flags)
                    }
                }
            }
            // Written after the filter list. The reader therefore reads it only once every filter
            // has been consumed.
            noSearchResultFound.let {
                when(it) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
        }
    }
}
