/*
 * Holds top-container display data that Gson fills from JSON, and flattens it into an Android
 * Parcel so it can pass between components. The parcel constructor and writeToParcel must use the
 * same order: four Serializable fields, then a presence flag and a float for the corner radius,
 * then the parcelable icon. CREATOR joins the two so the platform can rebuild the object.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2

data class OrderSchedulingTopContainerData(
    @SerializedName("Image")
    val image: ImageData2?=null,
    @SerializedName("Title")
    val title: TextData2?=null,
    @SerializedName("Subtitle")
    val subtitle: TextData2?=null,
    @SerializedName("BgColor")
    val bgColor: ColorData?=null,
    @SerializedName("CornerRadius")
    val cornerRadius: Float?=null,
    @SerializedName("SuffixIcon")
    val suffixIcon: CTA?=null
):Parcelable
{
    // Reads fields in exactly the order writeToParcel writes them. If either side is reordered,
    // each read picks up another field's bytes.
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as ImageData2?,
        parcel.readSerializable() as TextData2?,
        parcel.readSerializable() as TextData2?,
        parcel.readSerializable() as ColorData?,
        if(parcel.readInt()==0) null else parcel.readFloat(),
        parcel.readParcelable(OrderSchedulingTopContainerData::class.java.classLoader)
    )

    override fun toString(): String
    {
        return "OrderSchedulingTopContainerData(image=$image, title=$title, subTitle=$subtitle," +
                " bgColor=$bgColor, cornerRadius=$cornerRadius, suffixIcon=$suffixIcon)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(image)
        parcel.writeSerializable(title)
        parcel.writeSerializable(subtitle)
        parcel.writeSerializable(bgColor)
        // The flag and float are written in place of a nullable value: cornerRadius 8f writes 1
        // then 8.0, while null writes only 0, and the reader then skips readFloat.
        if(cornerRadius==null) parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            parcel.writeFloat(cornerRadius)
        }
        // writeParcelable records the class name before the contents, so the reader passes a class
        // loader to find CTA.
        parcel.writeParcelable(suffixIcon,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderSchedulingTopContainerData> {
        override fun createFromParcel(parcel: Parcel): OrderSchedulingTopContainerData {
            return OrderSchedulingTopContainerData(parcel)
        }

        override fun newArray(size: Int): Array<OrderSchedulingTopContainerData?> {
            return arrayOfNulls(size)
        }
    }
}
