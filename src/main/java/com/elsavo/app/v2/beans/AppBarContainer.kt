/*
 * Carries an app bar's corner radius settings and background colour, which Gson fills from JSON
 * and which can pass through a Parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import kotlinx.parcelize.parcelableCreator

data class AppBarContainer(
    @SerializedName("RadiusParams")
    val radiusParams: RadiusParams? = null,
    @SerializedName("BgColor")
    val bgColor: ColorData? = null
) : Parcelable {
    /**
     * Reads in writeToParcel's order: a presence flag, then RadiusParams through its
     * parcelize-generated creator, then the colour as a Serializable, which may be null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<RadiusParams>().createFromParcel(parcel),

        parcel.readSerializable() as ColorData?
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null value, a 1 is followed by the value itself
        if (radiusParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            radiusParams.writeToParcel(parcel, flags)
        }
        // The colour goes through Java serialization with no flag of its own, so a null bgColor
        // reads back as null.
        parcel.writeSerializable(bgColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppBarContainer> {
        override fun createFromParcel(parcel: Parcel): AppBarContainer {
            return AppBarContainer(parcel)
        }

        override fun newArray(size: Int): Array<AppBarContainer?> {
            return arrayOfNulls(size)
        }
    }
}
