/*
 * Pairs a nullable text model with a nullable Container and parcels both in a fixed order. The
 * text goes through Java serialization, and the container is written behind a 0/1 presence int.
 * The secondary constructor reads both back in that same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2

data class SubHeadingContainer(
        @SerializedName("Text")
        val text: TextData2?,
        @SerializedName("Container")
        val container: Container?
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as TextData2?,
        parcel.takeIf { any -> 0 != any.readInt() }?.let { Container.CREATOR.createFromParcel(it) })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(text)

        if (container == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            container.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubHeadingContainer> {
        override fun createFromParcel(parcel: Parcel): SubHeadingContainer {
            return SubHeadingContainer(parcel)
        }

        override fun newArray(size: Int): Array<SubHeadingContainer?> {
            return arrayOfNulls(size)
        }
    }

}
