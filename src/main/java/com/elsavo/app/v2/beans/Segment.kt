/*
 * Describes one selectable segment by a view for its selected state, a view for its unselected
 * state and a mutable selection flag, as mapped by Gson, and carries it through a Parcel. Each
 * view is written as a presence flag followed by SelectedView's own fields, and the constructor
 * reads them back in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Segment(@SerializedName("SelectedView") val selectedView: SelectedView? = null,
                   @SerializedName("NotSelectedView") val notSelectedView: SelectedView? = null,
                   @SerializedName("IsSelected") var isSelected: Boolean? = null) : Parcelable{

    /** [notSelectedView] under the name the cart tabs read it by. */
    val unselectedView: SelectedView?
        get() = notSelectedView
    /**
     * A flag of 0 means SelectedView's creator is not called, so the next flag is read straight
     * away. Reading a view there anyway would shift every field that follows.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SelectedView.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SelectedView.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0) {
    }

    /**
     * A null view writes only its 0 flag. A present view writes 1 and then its own fields, and
     * isSelected follows as 0, 1,1 or 1,0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (selectedView == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedView.writeToParcel(parcel, flags)
        }
        if (notSelectedView == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            notSelectedView.writeToParcel(parcel, flags)
        }
        isSelected?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Segment> {
        override fun createFromParcel(parcel: Parcel): Segment {
            return Segment(parcel)
        }

        override fun newArray(size: Int): Array<Segment?> {
            return arrayOfNulls(size)
        }
    }
}
