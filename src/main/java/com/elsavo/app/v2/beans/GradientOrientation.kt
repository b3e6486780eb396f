package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Direction of a gradient as the server names it; each value matches the platform's
 * GradientDrawable.Orientation of the same name. Parcelled by its ordinal.
 */
enum class GradientOrientation : Parcelable {
    @SerializedName("TOP_BOTTOM")
    TOP_BOTTOM,

    @SerializedName("TR_BL")
    TR_BL,

    @SerializedName("RIGHT_LEFT")
    RIGHT_LEFT,

    @SerializedName("BR_TL")
    BR_TL,

    @SerializedName("BOTTOM_TOP")
    BOTTOM_TOP,

    @SerializedName("BL_TR")
    BL_TR,

    @SerializedName("LEFT_RIGHT")
    LEFT_RIGHT,

    @SerializedName("TL_BR")
    TL_BR;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GradientOrientation> =
            object : Parcelable.Creator<GradientOrientation> {
                override fun createFromParcel(parcel: Parcel): GradientOrientation {
                    return entries[parcel.readInt()]
                }

                override fun newArray(size: Int): Array<GradientOrientation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
