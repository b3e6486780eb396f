/*
 * Describes a quick-link tile with title, image, subtitle, background media or colour, border,
 * impression tracking and a tap action, read from JSON and copied through a Parcel. Three field
 * styles share one stream: atomiclib and media values go through Java serialization, border and
 * tracking data are written inline behind a 0/1 marker, and the action uses writeParcelable. The
 * reader must follow the exact write order: title, image, subtitle, media, border, colour,
 * tracking, action.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.data.media.Media

data class QuickLinksSection(
    @SerializedName("Title") val title: TextData2? = null,
    @SerializedName("Image") val image: ImageData2? = null,
    @SerializedName("Subtitle") val subtitle: TextData2? = null,
    @SerializedName("BgMedia") val bgMedia: Media? = null,
    @SerializedName("Border") val borderData: HPBorderData? = null,
    @SerializedName("BgColor") val bgColor: ColorData? = null,
    @SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData? = null,
    @SerializedName("Action") val action: CTAAction? = null,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(title)
        parcel.writeSerializable(image)
        parcel.writeSerializable(subtitle)
        parcel.writeSerializable(bgMedia)
        if (borderData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            borderData.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(bgColor)
        // An inline write stores no class name, so the reader must know the type and calls
        // ImpressionTrackingData.CREATOR directly after seeing 1.
        if (impressionTrackingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel, flags)
        }
        // writeParcelable records the action's class name along with its data, so reading it back
        // needs a class loader that can find that class.
        parcel.writeParcelable(action, flags)
    }
    class Creator : Parcelable.Creator<QuickLinksSection> {
        override fun createFromParcel(parcel: Parcel) = QuickLinksSection(
            parcel.readSerializable() as TextData2?,
            parcel.readSerializable() as ImageData2?,
            parcel.readSerializable() as TextData2?,
            parcel.readSerializable() as Media?,
            if (parcel.readInt() == 0) {
                null
            } else {
                HPBorderData.CREATOR.createFromParcel(parcel)
            },
            parcel.readSerializable() as ColorData?,
            if (parcel.readInt() == 0) {
                null
            } else {
                ImpressionTrackingData.CREATOR.createFromParcel(parcel)
            },
            parcel.readParcelable(QuickLinksSection::class.java.classLoader)
        )
        override fun newArray(size: Int) = arrayOfNulls<QuickLinksSection>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickLinksSection> = Creator()
    }
}
