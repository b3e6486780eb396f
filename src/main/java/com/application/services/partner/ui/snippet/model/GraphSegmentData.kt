/*
 * Holds one weighted, colored graph segment, filled by Gson and sent through a Parcel. Each
 * nullable field is written as a 0 or 1 presence flag, followed by its value only when present.
 * createFromParcel reads the flags and values back in the same order.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GraphSegmentData(
    @SerializedName("weight")
    @Expose
    val weight: Float? = null,

    @SerializedName("color")
    @Expose
    val color: ColorConfig? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (weight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(weight)
        }
        if (color == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            color.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GraphSegmentData> {
        override fun createFromParcel(parcel: Parcel): GraphSegmentData {
            // Kotlin evaluates the arguments left to right, so the weight's flag and value are
            // consumed before the color's flag.
            return GraphSegmentData(
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() != 0) ColorConfig.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<GraphSegmentData?> {
            return arrayOfNulls(size)
        }
    }
}
