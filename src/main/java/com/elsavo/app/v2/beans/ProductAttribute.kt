/*
 * Maps a product highlight and description section: an expand flag plus collapsed and expanded
 * data. isExpanded is only an alias that reads and writes isExpandable, so toggling either one
 * changes what gets parceled. Each of the three nullable values is written behind a presence int,
 * which the Parcel constructor checks before reading the value.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Bean class for mapping Product highlight and description section
 *
 */
data class ProductAttribute(
        @SerializedName("IsExpanded")
        var isExpandable: Boolean? = null,
        @SerializedName("ExpandedData")
        val expandedData: ExpandedData? = null,
        @SerializedName("CollapsedData")
        val collapsedData: CollapsedData? = null
) : Parcelable {
    /** Whether the attribute rows show expanded: [isExpandable], the "IsExpanded" flag. */
    var isExpanded: Boolean?
        get() = isExpandable
        set(value) { isExpandable = value }

    /**
     * The nullable Boolean takes up to two ints: a presence marker and then the value. For
     * example, true is written as 1,1, false as 1,0, and null as a single 0. The CollapsedData
     * creator is obtained through kotlinx.parcelize's parcelableCreator rather than a CREATOR
     * reference.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt()==0) null else parcel.readInt()!=0,
            if (parcel.readInt()==0) null else ExpandedData.CREATOR.createFromParcel(parcel),
            if (parcel.readInt()==0) null else parcelableCreator<CollapsedData>().createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The var is copied to a local because a mutable property cannot be smart-cast after the
        // null check.
        val expandable = isExpandable
        if (expandable==null) {
            parcel.writeInt(0);
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(if (expandable) 1 else 0)
        }

        // Presence marker for expandedData. A 0 makes the reader pass null without calling
        // ExpandedData.CREATOR.
        if (expandedData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            expandedData.writeToParcel(parcel, flags);
        }

        if (collapsedData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            collapsedData?.writeToParcel(parcel, flags);
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductAttribute> {
        override fun createFromParcel(parcel: Parcel): ProductAttribute {
            return ProductAttribute(parcel)
        }

        override fun newArray(size: Int): Array<ProductAttribute?> {
            return arrayOfNulls(size)
        }
    }
}
