/*
 * Holds the left part of a text-and-image card, parsed by Gson from the SerializedName keys and
 * copied through an Android Parcel. writeToParcel and the Parcel constructor must stay in
 * lockstep, since a Parcel stores values by position, not by name. Text, image and colour values
 * go through Java serialization. Icon, action and tag go through writeParcelable. Border and
 * padding each go as a presence flag plus an inline body.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.models.HPIconFont
import com.elsavo.app.hpuikit.models.TagV2
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData

data class TextImageType3LeftContainer(
    @SerializedName("Heading") val heading: TextData?=null,
    @SerializedName("LeftImage") val leftImage: ImageData2?=null,
    @SerializedName("SubHeading") val subHeading: TextData?=null,
    @SerializedName("Icon") val icon: HPIconFont?=null,
    @SerializedName("CardBorderData") val cardBorderData: HPBorderData?=null,
    @SerializedName("BackgroundColor") val backgroundColor: ColorData?=null,
    @SerializedName("Action") val action: CTAAction?=null,
    @SerializedName("PaddingConfig") val paddingConfig: MarginsParams?=null,
    @SerializedName("Tag") val tag: TagV2?=null
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so each read consumes the parcel in the
     * order writeToParcel wrote it. Reordering parameters without changing the writer shifts every
     * later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as TextData?,
        parcel.readSerializable() as ImageData2?,
        parcel.readSerializable() as TextData?,
        parcel.readParcelable(TextImageType3LeftContainer::class.java.classLoader),
        parcel.readInt().let { if (it == 0) null else HPBorderData.CREATOR.createFromParcel(parcel) },
        parcel.readSerializable() as ColorData?,
        parcel.readParcelable(TextImageType3LeftContainer::class.java.classLoader),
        parcel.readInt().let { if (it == 0) null else MarginsParams.CREATOR.createFromParcel(parcel) },
        parcel.readParcelable(TextImageType3LeftContainer::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(heading)
        parcel.writeSerializable(leftImage)
        parcel.writeSerializable(subHeading)
        parcel.writeParcelable(icon, flags)
        // Writes 0 for null, or 1 followed by the border body itself, matching the flag the
        // constructor reads.
        if (cardBorderData==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            cardBorderData.writeToParcel(parcel,flags)
        }
        parcel.writeSerializable(backgroundColor)
        parcel.writeParcelable(action, flags)
        if (paddingConfig==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            paddingConfig.writeToParcel(parcel,flags)
        }
        parcel.writeParcelable(tag, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextImageType3LeftContainer> {
        override fun createFromParcel(parcel: Parcel): TextImageType3LeftContainer {
            return TextImageType3LeftContainer(parcel)
        }

        override fun newArray(size: Int): Array<TextImageType3LeftContainer?> {
            return arrayOfNulls(size)
        }
    }
}
