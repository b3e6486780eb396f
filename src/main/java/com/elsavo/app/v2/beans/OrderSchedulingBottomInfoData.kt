/*
 * Bundles the image, title, background color and optional border for a bottom information block,
 * mapped from JSON by Gson and made Parcelable by hand. The three display values go through Java
 * serialization, while the border is nested inline in its own parcel format behind a presence
 * flag, and OrderSchedulingBorderData.CREATOR rebuilds it on the way back.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2

data class OrderSchedulingBottomInfoData(
        @SerializedName("Image")
    val image: ImageData2?,
        @SerializedName("Title")
    val title: TextData2?=null,
        @SerializedName("BgColor")
    val bgColor: ColorData?=null,
        @SerializedName("Border")
    val border: OrderSchedulingBorderData?=null
    ):Parcelable {
    override fun describeContents() = 0

    @Suppress("SpellCheckingInspection")
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(image)
        out.writeSerializable(title)
        out.writeSerializable(bgColor)
        if (border == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            border.writeToParcel(out, flags)
        }
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderSchedulingBottomInfoData> = object : Parcelable.Creator<OrderSchedulingBottomInfoData> {
            // Values are read in exactly the order written, image, title, color, then the border
            // flag, because the parcel keeps no field names to match them by.
            override fun createFromParcel(source: Parcel): OrderSchedulingBottomInfoData = OrderSchedulingBottomInfoData(
                source.readSerializable() as ImageData2?,
                source.readSerializable() as TextData2?,
                source.readSerializable() as ColorData?,
                source.readInt().let { if (it == 0) null else OrderSchedulingBorderData.CREATOR.createFromParcel(source) }
            )
            override fun newArray(size: Int): Array<OrderSchedulingBottomInfoData?> = arrayOfNulls(size)
        }
    }
}
