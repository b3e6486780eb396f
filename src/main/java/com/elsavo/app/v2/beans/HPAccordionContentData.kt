/*
 * Pairs an accordion's heading text with an image, both decoded by Gson, and parcels them through
 * Java serialization rather than as nested Parcelables.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2

data class HPAccordionContentData(
    @SerializedName("Heading")
    val title: TextData2? = null,
    @SerializedName("Image")
    val image: ImageData2? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as TextData2?,
        parcel.readSerializable() as ImageData2?) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Both values go through writeSerializable, which handles null itself, so no presence flag
        // is needed. The constructor must read the title before the image and cast each back to
        // its type.
        parcel.writeSerializable(title)
        parcel.writeSerializable(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPAccordionContentData> {
        override fun createFromParcel(parcel: Parcel): HPAccordionContentData {
            return HPAccordionContentData(parcel)
        }

        override fun newArray(size: Int): Array<HPAccordionContentData?> {
            return arrayOfNulls(size)
        }
    }
}
