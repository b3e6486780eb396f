/*
 * Holds whether to poll and a poll time, read by Gson and parcelled field by field with an int
 * presence flag before each value.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PollObject(
    @SerializedName("GetPoll")
    val getPoll: Boolean? = null,
    @SerializedName("PollTime")
    val pollTime: Long? = null
) : Parcelable {
    /**
     * The nullable Boolean has three states: 0 means null, 1 then 1 means true, and 1 then 0 means
     * false. pollTime follows as a flag and a long, so getPoll=false with pollTime=500 reads the
     * ints 1, 0, 1 and then the long 500.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (getPoll == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (getPoll) 1 else 0)
        }
        if (pollTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(pollTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PollObject> {
        override fun createFromParcel(parcel: Parcel): PollObject {
            return PollObject(parcel)
        }

        override fun newArray(size: Int): Array<PollObject?> {
            return arrayOfNulls(size)
        }
    }
}
