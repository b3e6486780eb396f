/*
 * Describes a gradient as a list of color strings and an optional orientation, read from JSON by
 * Gson. It is parceled with the colors first and the orientation behind a 0/1 presence flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GradientPOJO(
    @SerializedName("Colors")
    val colors: List<String>? = null,
    @SerializedName("Orientation")
    val orientation: GradientOrientation? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else GradientOrientation.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeStringList records a null list distinctly, and createStringArrayList in the
        // constructor returns null for it, so a missing color list stays null after the round
        // trip.
        parcel.writeStringList(colors)
        if (orientation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orientation.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GradientPOJO> {
        override fun createFromParcel(parcel: Parcel): GradientPOJO {
            return GradientPOJO(parcel)
        }

        override fun newArray(size: Int): Array<GradientPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
