/*
 * Holds the styling for a text-image card that Gson fills from JSON: a card border, the background
 * colours of the card and its top container, an icon and an image. It copies these through an
 * Android Parcel by hand. The border goes first behind an int presence flag, then the four
 * Serializable fields follow in declaration order. createFromParcel must read them back in exactly
 * this order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData

data class HPWidgetTextImageConfig(
    @SerializedName("CardBorderData")
    val cardBorderData: HPBorderData? = null,
    @SerializedName("BgColor")
    val bgColor: ColorData? = null,
    @SerializedName("TopContainerBgColor")
    val topContainerBgColor: ColorData? = null,
    @SerializedName("Icon")
    val icon: IconData? = null,
    @SerializedName("Image")
    val image: ImageData? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cardBorderData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The border is written with its own writeToParcel, so only the preceding flag tells
            // the reader whether border bytes follow.
            cardBorderData.writeToParcel(parcel, flags)
        }
        // bgColor and topContainerBgColor are both ColorData, so swapping their order here or in
        // the reader would exchange the two colours without any error.
        parcel.writeSerializable(bgColor)
        parcel.writeSerializable(topContainerBgColor)
        parcel.writeSerializable(icon)
        parcel.writeSerializable(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPWidgetTextImageConfig> {
        override fun createFromParcel(parcel: Parcel): HPWidgetTextImageConfig {
            return HPWidgetTextImageConfig(
                if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as ColorData?,
                parcel.readSerializable() as ColorData?,
                parcel.readSerializable() as IconData?,
                parcel.readSerializable() as ImageData?
            )
        }

        override fun newArray(size: Int): Array<HPWidgetTextImageConfig?> {
            return arrayOfNulls(size)
        }
    }
}
