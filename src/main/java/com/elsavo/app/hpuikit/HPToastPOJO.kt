/*
 * Holds the styling of a toast: text, colours, image path, border, an auto-hide flag and a list of
 * gradient colours. It is read from JSON through Gson's SerializedName keys and passed on as a
 * Parcelable. writeToParcel and createFromParcel must handle the fields in the same order.
 */
package com.elsavo.app.hpuikit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPToastPOJO(
    @SerializedName("Text")
    val text: String?=null,
    @SerializedName("TextColor")
    val textColor: String?=null,
    @SerializedName("ImagePath")
    val imagePath: String?=null,
    @SerializedName("BgColor")
    val bgColor: String?=null,
    @SerializedName("BorderColor")
    val borderColor:String?=null,
    @SerializedName("AutoHide")
    val autoHide: Boolean?=null,
    @SerializedName("Gradient")
    val gradient: List<String>?=null

):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeString(imagePath)
        parcel.writeString(bgColor)
        parcel.writeString(borderColor)
        // The nullable Boolean is written as a presence flag followed by the value: null gives 0,
        // true gives 1 then 1, and false gives 1 then 0.
        if(autoHide == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (autoHide) 1 else 0)
        }
        parcel.writeStringList(gradient)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPToastPOJO> {
        override fun createFromParcel(parcel: Parcel): HPToastPOJO {
            // Reads in write order. The second autoHide int is read only when the flag is
            // non-zero, which matches the write side.
            return HPToastPOJO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<HPToastPOJO?> {
            return arrayOfNulls(size)
        }
    }


}
