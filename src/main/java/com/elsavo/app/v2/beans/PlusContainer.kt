/*
 * Holds an image, heading and subheading for a UI block, mapped from the Image, Heading and
 * SubHeading JSON keys and made Parcelable by writing each part as a Java Serializable in a fixed
 * order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2

data class PlusContainer(
        @SerializedName("Image")
        val icon:ImageData2? = null,
        @SerializedName("Heading")
        val heading:TextData2? = null,
        @SerializedName("SubHeading")
        val subHeading:TextData2? = null
): Parcelable {
        /**
         * Reads the three values in the order writeToParcel writes them and casts each back, and a
         * null written by writeSerializable comes back as null, which the nullable casts accept.
         */
        constructor(parcel: Parcel) : this(parcel.readSerializable() as ImageData2?,
                parcel.readSerializable() as TextData2?,
                parcel.readSerializable() as TextData2?) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeSerializable(icon)
                parcel.writeSerializable(heading)
                parcel.writeSerializable(subHeading)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<PlusContainer> {
                override fun createFromParcel(parcel: Parcel): PlusContainer {
                        return PlusContainer(parcel)
                }

                override fun newArray(size: Int): Array<PlusContainer?> {
                        return arrayOfNulls(size)
                }
        }
}
