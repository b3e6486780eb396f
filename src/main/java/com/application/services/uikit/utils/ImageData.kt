/*
 * Holds everything needed to show one image: a remote url or local uri, a drawable resource,
 * optional Lottie data, the size and scale type, layout and background config, and a tap action.
 * It travels between Android components as a Parcelable. writeToParcel and createFromParcel must
 * handle the same fields in the same order, and each nullable int or object is written as a 0/1
 * presence flag followed by its value.
 */
package com.application.services.uikit.utils

import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView

data class ImageData(
    val url: String? = null,
    val localUri: Boolean = false,
    val shouldApplyBgConfig: Boolean = false,
    val scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER,
    val imageResDrawable: Int? = null,
    val imageWidth: Int? = null,
    val imageHeight: Int? = null,
    override var bgConfigData: BgConfigData = BgConfigData(),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val extraData: Any? = null,
    val lottieData: LottieData? = null,
    val isVideoThumbnail : Boolean = false,
    override val clickAction: ClickAction? = null,
) : Parcelable, LayoutConfigurable, BackgroundConfigurable, ClickActionProvider {
    /**
     * The order of these writes is the parcel format. A new field has to be added here and in
     * createFromParcel at the same position, or every field after it is read wrongly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(if (localUri) 1 else 0)
        parcel.writeInt(if (shouldApplyBgConfig) 1 else 0)
        // The scale type is stored by its enum name and rebuilt with valueOf, so the name must
        // match an ImageView.ScaleType constant.
        parcel.writeString(scaleType.name)
        // A null writes only the flag 0. A value writes 1 and then the value, so a width of 120
        // becomes 1, 120, and the reader checks the flag before reading a value.
        if (imageResDrawable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageResDrawable)
        }
        if (imageWidth == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(imageWidth)
        }
        if (imageHeight == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(imageHeight)
        }
        parcel.writeSerializable(bgConfigData)
        parcel.writeSerializable(layoutConfigData)
        // writeValue also records the value's type so readValue can rebuild it. extraData must
        // therefore be a type Parcel can write, or writing fails.
        parcel.writeValue(extraData)
        if (lottieData == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Lottie data is written inline rather than with writeParcelable, so the reader calls
            // LottieData.CREATOR directly after the flag.
            lottieData.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isVideoThumbnail) 1 else 0)
        parcel.writeParcelable(clickAction, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageData> {
        override fun createFromParcel(parcel: Parcel): ImageData {
            // The arguments read fields in write order. Each nullable-int expression reads the
            // flag first and reads a second int only when the flag is nonzero.
            return ImageData(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                ImageView.ScaleType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                bgConfigData = parcel.readSerializable() as BgConfigData,
                layoutConfigData = parcel.readSerializable() as LayoutConfigData,
                extraData = parcel.readValue(ImageData::class.java.classLoader),
                lottieData = if (parcel.readInt() != 0) {
                    LottieData.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                isVideoThumbnail = parcel.readInt() != 0,
                clickAction = parcel.readParcelable(ImageData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ImageData?> {
            return arrayOfNulls(size)
        }
    }

    /** The layout config under the name the list builders use. */
    var layoutConfig: LayoutConfigData
        get() = layoutConfigData
        set(value) {
            layoutConfigData = value
        }

    /** The background config under the name the list builders use. */
    var bgConfig: BgConfigData
        get() = bgConfigData
        set(value) {
            bgConfigData = value
        }
}
