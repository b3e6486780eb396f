/*
 * Carries a type and tint string pair that Gson reads from JSON and that can also be passed
 * between Android components through a Parcel.
 */
package com.application.services.partner.data.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ColorData(
    @Expose
    @SerializedName("type")
    var type: String?,
    @Expose
    @SerializedName("tint")
    var tint: String?
): Parcelable {
    /**
     * Reads type then tint, the same order writeToParcel writes them; changing one order without
     * the other swaps the two fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(tint)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ColorData> {
        override fun createFromParcel(parcel: Parcel): ColorData {
            return ColorData(parcel)
        }

        override fun newArray(size: Int): Array<ColorData?> {
            return arrayOfNulls(size)
        }
    }

}
