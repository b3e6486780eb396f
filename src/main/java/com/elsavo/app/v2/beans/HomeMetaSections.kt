/*
 * Gathers the parts of a sectioned home screen, parsed by Gson from "Sections", "Header",
 * "InvalidStateData" and "FABCategoryButton", and parcels them as one unit. The layout is the
 * section list (flag, count, items), then a flag and optional body for each of the three nested
 * objects. The Parcel constructor consumes these in the same sequence, so each read depends on
 * every earlier field having been read in full.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Home Meta Sections
 */
data class HomeMetaSections(
    @SerializedName("Sections")
    val sections: List<SectionData>? = null,
    
    @SerializedName("Header")
    val homeHeader: HomeHeader? = null,
    
    @SerializedName("InvalidStateData")
    val invalidStateData: InvalidStateData? = null,
    
    @SerializedName("FABCategoryButton")
    val fabCategoryButton: FABCategoryButton? = null
) : Parcelable {
    
    /**
     * Constructor arguments are evaluated left to right, which keeps the reads in step with the
     * write order. The FAB button's creator is found through parcelableCreator rather than a
     * CREATOR reference.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<SectionData>(size)
            repeat(size) { list.add(SectionData.CREATOR.createFromParcel(parcel)) }
            list
        },
        if (parcel.readInt() == 0) null else HomeHeader.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else InvalidStateData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<FABCategoryButton>().createFromParcel(parcel)
    )
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size, then each item
        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sections.size)
            for (item in sections) {
                item.writeToParcel(parcel, flags)
            }
        }
        // The three object fields follow the list in declaration order, each written as 0 for null
        // or as 1 plus its data.
        if (homeHeader == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            homeHeader.writeToParcel(parcel, flags)
        }
        if (invalidStateData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            invalidStateData.writeToParcel(parcel, flags)
        }
        if (fabCategoryButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fabCategoryButton.writeToParcel(parcel, flags)
        }
    }
    
    override fun describeContents(): Int = 0
    
    companion object CREATOR : Parcelable.Creator<HomeMetaSections> {
        override fun createFromParcel(parcel: Parcel): HomeMetaSections {
            return HomeMetaSections(parcel)
        }
        
        override fun newArray(size: Int): Array<HomeMetaSections?> {
            return arrayOfNulls(size)
        }
    }
}
