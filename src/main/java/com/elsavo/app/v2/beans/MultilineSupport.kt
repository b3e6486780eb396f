/*
 * Wraps one optional limit on tiles per line, read from the JSON key "MaxTilesInLine" and carried
 * across Parcels. A null limit writes a single 0, while a value such as 4 writes [1, 4].
 * createFromParcel reads the second int only after a nonzero flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MultilineSupport(
        @SerializedName("MaxTilesInLine") val maxTilesInLine: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (maxTilesInLine != null) {
            parcel.writeInt(1)
            parcel.writeInt(maxTilesInLine)
        }
        else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "MultilineSupport(maxTilesInLine=$maxTilesInLine)"
    }

    companion object CREATOR : Parcelable.Creator<MultilineSupport> {
        override fun createFromParcel(parcel: Parcel): MultilineSupport {
            return MultilineSupport(
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<MultilineSupport?> {
            return arrayOfNulls(size)
        }
    }
}
