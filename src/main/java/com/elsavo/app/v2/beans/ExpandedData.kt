/*
 * Pairs optional tracking parameters with a list of TextData2 entries and writes both to a Parcel
 * by hand. writeToParcel and the Parcel constructor share one layout: a flag for the tracking
 * parameters, then their own Parcelable data, then a flag, a count and each entry as a
 * Serializable, which readData in the companion reads back.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class ExpandedData(
    @SerializedName("ActionTrackingParams")
    val actionTrackingParams: GenericVideoTrackingParams? = null,
    @SerializedName("Data")
    val data: List<TextData2?>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else GenericVideoTrackingParams.CREATOR.createFromParcel(parcel),
        readData(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag
        if (actionTrackingParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            actionTrackingParams.writeToParcel(parcel, flags)
        }
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count lets readData size its list and know where to stop; an empty list writes 1
            // then 0 and reads back as an empty list, not null.
            parcel.writeInt(data.size)
            for (item in data) {
                parcel.writeSerializable(item as Serializable?)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpandedData> {
        override fun createFromParcel(parcel: Parcel): ExpandedData {
            return ExpandedData(parcel)
        }

        override fun newArray(size: Int): Array<ExpandedData?> {
            return arrayOfNulls(size)
        }

        /**
         * For a list of two entries it reads 1, then 2, then two Serializable values.
         */
        private fun readData(parcel: Parcel): List<TextData2?>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<TextData2?>(size)
            var i = 0
            while (i != size) {
                list.add(parcel.readSerializable() as TextData2?)
                i++
            }
            return list
        }
    }
}
