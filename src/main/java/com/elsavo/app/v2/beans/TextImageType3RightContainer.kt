/*
 * Holds the border, background colour, icon and action for the right part of a text-and-image
 * card, filled by Gson and copied through a Parcel. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them: border flag and body, colour, icon, then action.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.models.HPIconFont
import com.zomato.ui.atomiclib.data.ColorData

data class TextImageType3RightContainer(
    @SerializedName("BorderData") val borderData: HPBorderData?=null,
    @SerializedName("BackgroundColor") val backgroundColor: ColorData?=null,
    @SerializedName("Icon") val icon: HPIconFont?=null,
    @SerializedName("Action") val action: CTAAction?=null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if(it==0) null else HPBorderData.CREATOR.createFromParcel(parcel) },
        parcel.readSerializable() as ColorData?,
        parcel.readParcelable(TextImageType3RightContainer::class.java.classLoader),
        parcel.readParcelable(TextImageType3RightContainer::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (borderData==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            borderData.writeToParcel(parcel,flags)
        }
        parcel.writeSerializable(backgroundColor)
        // writeParcelable records the class name along with the object, so readParcelable can
        // rebuild it with this class's loader. A null value is written and read back as null.
        parcel.writeParcelable(icon, flags)
        parcel.writeParcelable(action, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextImageType3RightContainer> {
        override fun createFromParcel(parcel: Parcel): TextImageType3RightContainer {
            return TextImageType3RightContainer(parcel)
        }

        override fun newArray(size: Int): Array<TextImageType3RightContainer?> {
            return arrayOfNulls(size)
        }
    }
}
