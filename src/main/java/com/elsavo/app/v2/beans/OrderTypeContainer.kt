/*
 * Pairs a title with a gradient, both filled by Gson. It parcels them through Java serialization
 * rather than field-by-field writes, so both types must be Serializable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData2

data class OrderTypeContainer(
    @SerializedName("Title")
    val title: TextData2?=null,
    @SerializedName("Gradient")
    val gradient: GradientColorData?=null
):Parcelable
{
    // readSerializable returns a plain Serializable, so each result is cast back. A null written
    // by writeSerializable reads back as null, which the nullable casts accept.
    constructor(parcel: Parcel) : this(parcel.readSerializable() as TextData2?,parcel.readSerializable() as GradientColorData?)

    override fun toString(): String
    {
        return "OrderTypeContainer(title=$title, gradient=$gradient)"
    }

    // Writes title then gradient, the order the constructor reads them in.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(title)
        parcel.writeSerializable(gradient)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderTypeContainer> {
        override fun createFromParcel(parcel: Parcel): OrderTypeContainer {
            return OrderTypeContainer(parcel)
        }

        override fun newArray(size: Int): Array<OrderTypeContainer?> {
            return arrayOfNulls(size)
        }
    }
}
