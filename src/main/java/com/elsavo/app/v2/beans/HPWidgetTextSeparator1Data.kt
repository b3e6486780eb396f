/*
 * Serializes a text label flanked by optional left and right separators to and from an Android
 * Parcel. The text is written with Java serialization, and each separator gets a 0/1 presence int
 * followed by its own parcel data. createFromParcel reads these three parts back in the same
 * order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2

data class HPWidgetTextSeparator1Data(
    @SerializedName("Text") val text : TextData2? = null,
    @SerializedName("LeftSeparator") val leftSeparator : HPSeparatorData? = null,
    @SerializedName("RightSeparator") val rightSeparator : HPSeparatorData? = null,
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(text)
        // The left separator is written before the right, and the reader relies on this order, so
        // swapping only one side would give each separator the other's data.
        leftSeparator.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        rightSeparator.let {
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

    companion object CREATOR : Parcelable.Creator<HPWidgetTextSeparator1Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetTextSeparator1Data {
            return HPWidgetTextSeparator1Data(
                parcel.readSerializable() as TextData2?,
                when (parcel.readInt()) {
                    // A zero flag yields null without consuming more of the parcel; otherwise
                    // HPSeparatorData's creator reads its body from the current position.
                    0 -> {null}
                    else -> {HPSeparatorData.CREATOR.createFromParcel(parcel)}
                },
                when (parcel.readInt()) {
                    0 -> {null}
                    else -> {HPSeparatorData.CREATOR.createFromParcel(parcel)}
                },
            )
        }

        override fun newArray(size: Int): Array<HPWidgetTextSeparator1Data?> {
            return arrayOfNulls(size)
        }
    }
}
