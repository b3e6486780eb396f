/*
 * Carries a heading, an image, sub-headings, call-to-action buttons and card styling for one
 * widget. Gson fills it, and it moves across Android components as a Parcelable. writeToParcel
 * writes all seventeen fields in constructor order, and CREATOR.createFromParcel reads them back
 * in that same order, so both sides share one layout that must be edited together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * All fields default to null; only subHeading and subHeading2 are var, so the rest stay fixed once
 * the object is built.
 */
data class HPWidgetTextImageType2Data(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("WidgetId") val widgetId: String? = null,
    @SerializedName("Heading") val heading: TextData? = null,
    @SerializedName("HeadingTag") val headingTag: CTA? = null,
    @SerializedName("Image") val image: ImageData? = null,
    @SerializedName("SubHeading") var subHeading: TextData? = null,
    @SerializedName("SubHeading2") var subHeading2: TextData? = null,
    @SerializedName("PrimaryCTA") val primaryCTA: CTA? = null,
    @SerializedName("RightCTA1") val rightCTA1: CTA? = null,
    @SerializedName("RightCTA2") val rightCTA2: CTA? = null,
    @SerializedName("IsCard") val isCard: Boolean? = null,
    @SerializedName("CardBorderData") val cardBorderData: HPBorderData? = null,
    @SerializedName("BgColor") val bgColor: ColorData? = null,
    @SerializedName("Action") val action: CTAAction? = null,
    @SerializedName("ImageAction") val imageAction: CTAAction? = null,
    @SerializedName("PaddingConfig") val paddingConfig: MarginsParams? = null,
    @SerializedName("IsDisabled") val isDisabled: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(id)
        }
        // writeString stores null directly, so widgetId needs no presence flag, unlike id above.
        parcel.writeString(widgetId)
        parcel.writeSerializable(heading)
        // writeParcelable records the concrete class name along with the contents, so the reader
        // can rebuild the CTA and CTAAction values with this class's class loader, or return null
        // when null was written.
        parcel.writeParcelable(headingTag, flags)
        parcel.writeSerializable(image)
        parcel.writeSerializable(subHeading)
        parcel.writeSerializable(subHeading2)
        parcel.writeParcelable(primaryCTA, flags)
        parcel.writeParcelable(rightCTA1, flags)
        parcel.writeParcelable(rightCTA2, flags)
        // An isCard of true writes 1, 1 and false writes 1, 0; null writes just 0, which the
        // reader maps back to null before any second read.
        if (isCard == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(if (isCard) 1 else 0)
        }
        // The nested border data writes its own fields after the flag, and HPBorderData.CREATOR
        // must consume exactly those, or every field after it is read from the wrong position.
        if (cardBorderData == null) parcel.writeInt(0) else {
            parcel.writeInt(1); cardBorderData.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(bgColor)
        parcel.writeParcelable(action, flags)
        parcel.writeParcelable(imageAction, flags)
        // The padding config uses the same flag-then-contents scheme and is read back through
        // MarginsParams.CREATOR.
        if (paddingConfig == null) parcel.writeInt(0) else {
            parcel.writeInt(1); paddingConfig.writeToParcel(parcel, flags)
        }
        if (isDisabled == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(if (isDisabled) 1 else 0)
        }
    }

    /**
     * Returns 0, flagging no special objects such as file descriptors in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPWidgetTextImageType2Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetTextImageType2Data {
            return parcel.run {
                // Each argument consumes data from the parcel as it is evaluated left to right, so
                // this list must mirror the write order exactly.
                HPWidgetTextImageType2Data(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readSerializable() as TextData?,
                    parcel.readParcelable(HPWidgetTextImageType2Data::class.java.classLoader),
                    parcel.readSerializable() as ImageData?,
                    parcel.readSerializable() as TextData?,
                    parcel.readSerializable() as TextData?,
                    parcel.readParcelable(HPWidgetTextImageType2Data::class.java.classLoader),
                    parcel.readParcelable(HPWidgetTextImageType2Data::class.java.classLoader),
                    parcel.readParcelable(HPWidgetTextImageType2Data::class.java.classLoader),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
                    parcel.readSerializable() as ColorData?,
                    parcel.readParcelable(HPWidgetTextImageType2Data::class.java.classLoader),
                    parcel.readParcelable(HPWidgetTextImageType2Data::class.java.classLoader),
                    if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }
        }

        /**
         * Supplies a typed array with every slot null, for the framework to fill when it unparcels
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<HPWidgetTextImageType2Data?> {
            return arrayOfNulls(size)
        }
    }


}
