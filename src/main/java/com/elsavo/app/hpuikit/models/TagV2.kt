/*
 * Tag model with Gson-mapped title text and a background gradient. It is parcelled by writing both
 * as Serializable objects in a fixed order, which the Parcel constructor reads back.
 */
package com.elsavo.app.hpuikit.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData2

data class TagV2(
    @SerializedName("Title")
    val title: TextData2? = null,
    @SerializedName("BgGradient")
    val bgGradient: GradientColorData? = null
):Parcelable {
    /**
     * Each readSerializable result is cast to a nullable type, so a null written for either field
     * comes back as null. The read order must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as TextData2?,
        parcel.readSerializable() as GradientColorData?
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(title)
        parcel.writeSerializable(bgGradient)
    }
    companion object CREATOR: Parcelable.Creator<TagV2> {
        override fun createFromParcel(parcel: Parcel): TagV2 {
            return TagV2(parcel)
        }

        override fun newArray(size: Int): Array<TagV2?> {
            return arrayOfNulls(size)
        }
    }
}
