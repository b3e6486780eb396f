/*
 * Describes a separator by an optional height and background gradient, parsed by Gson and passed
 * between components as a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData

data class HPSeparatorData(
    @SerializedName("Height")
    val height: Int? = null,
    @SerializedName("BgGradient")
    val bgGradient: GradientColorData? = null
) : Parcelable {
    /**
     * Height is read after its 0/1 presence flag, matching the writer. The gradient goes through
     * Java serialization, so it is read back with readSerializable and cast, and a gradient
     * written as null comes back as null.
     */
    constructor(source: Parcel) : this(
        source.readInt().let { if (it == 0) null else source.readInt() },
        source.readSerializable() as GradientColorData?
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (height == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(height)
        }
        writeSerializable(bgGradient)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPSeparatorData> =
            object : Parcelable.Creator<HPSeparatorData> {
                override fun createFromParcel(source: Parcel): HPSeparatorData =
                    HPSeparatorData(source)

                override fun newArray(size: Int): Array<HPSeparatorData?> = arrayOfNulls(size)
            }
    }
}
