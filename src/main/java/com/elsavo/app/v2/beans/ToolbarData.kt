/*
 * Describes a screen toolbar's background image, titles, color strings, gradient and tab colors,
 * parsed by Gson and carried through a Parcel. The seven strings are written and read in
 * declaration order, then the gradient through Java serialization, then the tab colors behind a
 * presence flag. Any field that is added or reordered has to change the Parcel constructor and
 * writeToParcel together, or later reads pick up the wrong values.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData

data class ToolbarData(
        @SerializedName("BackgroundImage")
        val backgroundImage: String? = null,
        @SerializedName("Title")
        val title: String? = null,
        @SerializedName("TitleImage")
        val titleImage: String? = null,
        @SerializedName("SubTitle")
        val subTitle: String? = null,
        @SerializedName("TitleColor")
        val titleColor: String? = null,
        @SerializedName("SubTitleColor")
        val subTitleColor: String? = null,
        @SerializedName("BackIconColor")
        val backIconColor: String? = null,
        @SerializedName("Gradient")
        val gradient: GradientColorData? = null,
        @SerializedName("TabColors")
        val tabColors: TabColors? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as GradientColorData?,
            parcel.readInt().let { if (it == 0) null else TabColors.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundImage)
        parcel.writeString(title)
        parcel.writeString(titleImage)
        parcel.writeString(subTitle)
        parcel.writeString(titleColor)
        parcel.writeString(subTitleColor)
        parcel.writeString(backIconColor)
        parcel.writeSerializable(gradient)
        // Tab colors are read back through TabColors.CREATOR.createFromParcel only when this flag
        // is 1.
        tabColors.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ToolbarData> {
        override fun createFromParcel(parcel: Parcel): ToolbarData {
            return ToolbarData(parcel)
        }

        override fun newArray(size: Int): Array<ToolbarData?> {
            return arrayOfNulls(size)
        }
    }
}
