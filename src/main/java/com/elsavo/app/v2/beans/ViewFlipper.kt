/*
 * Describes a set of text views shown in turn, with an optional interval in milliseconds, as
 * parsed by Gson. The list is parcelled as a presence flag, a count and each TextViewData in
 * order. The interval is parcelled as a flag and an int.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ViewFlipper (
        @field:SerializedName("Views")
    val textViewList: List<TextViewData>? = null,
        @field:SerializedName("ViewFlipperTimeInMs")
    val viewFlipperTimeInMs: Int? = null
) : Parcelable {

    /**
     * Example: a list of two items reads 1, then 2, then two TextViewData records. An empty list
     * reads 1, 0 and comes back empty, not null.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<TextViewData>(size)
                for (i in 0 until size) {
                    list.add(TextViewData.CREATOR.createFromParcel(parcel))
                }
                list
            },
            if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (textViewList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(textViewList.size)
            for (textView in textViewList) {
                textView.writeToParcel(parcel, flags)
            }
        }
        if (viewFlipperTimeInMs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(viewFlipperTimeInMs)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ViewFlipper> {
        override fun createFromParcel(parcel: Parcel): ViewFlipper {
            return ViewFlipper(parcel)
        }

        override fun newArray(size: Int): Array<ViewFlipper?> {
            return arrayOfNulls(size)
        }
    }
}
