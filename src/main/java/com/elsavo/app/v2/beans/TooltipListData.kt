/*
 * Carries a tooltip's two headings and its list of key/value rows, filled by Gson from the
 * SerializedName keys and passed between Android components as a Parcelable. A Parcel holds no
 * field names, so writeToParcel and CREATOR.createFromParcel must keep the same order of values.
 * Each row is written and read by TooltipListItem's own pair of methods.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class TooltipListData(
    @SerializedName("LeftHeading")
    val leftHeading: String? = null,
    @SerializedName("RightHeading")
    val rightHeading: String? = null,
    @SerializedName("Data")
    val data: List<TooltipListItem>? = null,
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(leftHeading)
        parcel.writeString(rightHeading)
        // A null list writes only the 0 marker, while an empty list writes marker 1 and size 0, so
        // the two cases stay distinct on the way back.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            // presence marker, then the size, then each item in order
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, p1)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TooltipListData> {
        override fun createFromParcel(parcel: Parcel): TooltipListData {
            return TooltipListData(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // For two rows, the stream after the headings holds 1, then 2, then two
                    // key/value string pairs, and reading takes them in that same order.
                    val size = parcel.readInt()
                    ArrayList<TooltipListItem>(size).apply {
                        repeat(size) { add(TooltipListItem.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<TooltipListData?> {
            return arrayOfNulls(size)
        }
    }
}
