/*
 * Holds a border, background color, text color and image for one cart container state, filled by
 * Gson from JSON keys and copied through a Parcel. Only the border uses a 0/1 marker and its own
 * CREATOR. The other three fields go through Java serialization.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2

data class CartContainerStateData(@SerializedName("Border")
                             val border: HPBorderData? = null,
                             @SerializedName("BackgroundColor")
                             val backgroundColor: ColorData? = null,
                             @SerializedName("TextColor")
                             val textColor:ColorData?=null,
                             @SerializedName("Image")
                             val image:ImageData2?=null):Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CartContainerStateData> = object : Parcelable.Creator<CartContainerStateData> {
            override fun createFromParcel(source: Parcel): CartContainerStateData = CartContainerStateData(source)
            override fun newArray(size: Int): Array<CartContainerStateData?> = arrayOfNulls(size)
        }
    }
    /**
     * The two ColorData reads come in write order, background then text. Nothing in the Parcel
     * tells them apart, so swapping either side would swap the colors.
     */
    private constructor(parcel: Parcel ) : this(
            if (parcel.readInt()==0) null else HPBorderData.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as ColorData?,
            parcel.readSerializable() as ColorData?,
            parcel.readSerializable() as ImageData2?)

    override fun describeContents()=0
    override fun writeToParcel(parcel: Parcel, i: Int) {
        with(parcel){
            // A null border writes only 0, and the serialized fields then start right after it.
            if(border==null) writeInt(0)
            else{
                writeInt(1)
                border.writeToParcel(parcel,i)
            }
            writeSerializable(backgroundColor)
            writeSerializable(textColor)
            writeSerializable(image)
        }
    }
}
