/*
 * Flattens a widget made of two optional halves, a left and a right container, into an Android
 * Parcel and rebuilds it from one. Each half is preceded by an int flag, 0 for absent and 1 for
 * present. createFromParcel must read the flags and bodies in exactly the order writeToParcel
 * writes them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPWidgetTextImageType3Data(
    @SerializedName("LeftContainer") val leftContainer: TextImageType3LeftContainer? = null,
    @SerializedName("RightContainer") val rightContainer: TextImageType3RightContainer? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag goes before the nested container so the reader knows whether a body follows,
        // and with both halves null the parcel holds just two ints, 0 and 0.
        leftContainer.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        rightContainer.let {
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

    companion object CREATOR : Parcelable.Creator<HPWidgetTextImageType3Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetTextImageType3Data {
            return HPWidgetTextImageType3Data(
                when (parcel.readInt()) {
                    0 -> {null}
                    else -> {TextImageType3LeftContainer.createFromParcel(parcel)}
                },
                when (parcel.readInt()) {
                    0 -> {null}
                    else -> {TextImageType3RightContainer.createFromParcel(parcel)}
                }
            )
        }

        override fun newArray(size: Int): Array<HPWidgetTextImageType3Data?> {
            return arrayOfNulls(size)
        }
    }
}
