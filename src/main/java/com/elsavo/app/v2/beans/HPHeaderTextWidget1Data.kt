/*
 * Holds a header widget's id, title text, separator color and whether to show the separator,
 * mapped by Gson from JSON and copied through an Android Parcel in a fixed order that
 * createFromParcel mirrors.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2

data class HPHeaderTextWidget1Data(
    @SerializedName("WidgetId")
    val widgetId: String? = null,
    @SerializedName("Title")
    val title: TextData2? = null,
    @SerializedName("SeparatorColor")
    val separatorColor: ColorData? = null,
    @SerializedName("ShouldShowSeparator")
    val shouldShowSeparator: Boolean? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(widgetId)
        // Title and color go through Java serialization and are cast back to TextData2 and
        // ColorData when read, a null being written and read as null.
        writeSerializable(title)
        writeSerializable(separatorColor)
        // Null gives a single 0, true gives 1 then 1, and false gives 1 then 0; the reader treats
        // any nonzero second int as true.
        when (shouldShowSeparator) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(if (shouldShowSeparator) 1 else 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPHeaderTextWidget1Data> = object : Parcelable.Creator<HPHeaderTextWidget1Data> {
            override fun createFromParcel(source: Parcel): HPHeaderTextWidget1Data = HPHeaderTextWidget1Data(
                source.readString(),
                source.readSerializable() as TextData2?,
                source.readSerializable() as ColorData?,
                source.readInt().let { if (it == 0) null else source.readInt() != 0 }
            )
            override fun newArray(size: Int): Array<HPHeaderTextWidget1Data?> = arrayOfNulls(size)
        }
    }
}
