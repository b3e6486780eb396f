/*
 * Holds the data and type identifiers for the text-image type 3 widget and moves them through a
 * Parcel or a deep copy. writeToParcel writes a presence flag, the data, type and typeInt in that
 * order. CREATOR reads them back in the same order, so both sides must change together. copy
 * clones the data through a Gson JSON round trip.
 */
package com.elsavo.app.v2.widgets.hptextimagetype3

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.beans.HPWidgetTextImageType3Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpTextImageType3WidgetConfig(
    val textImageData: HPWidgetTextImageType3Data? = null,
    val type: String = "hp_text_image_3_widget",
    val typeInt: Int = 175
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HpTextImageType3WidgetConfig> =
            object : Parcelable.Creator<HpTextImageType3WidgetConfig> {
                // A 0 flag means no data was written; readString()!! throws if the type string is
                // missing.
                override fun createFromParcel(parcel: Parcel): HpTextImageType3WidgetConfig {
                    return HpTextImageType3WidgetConfig(
                        if (parcel.readInt() == 0) null else HPWidgetTextImageType3Data.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<HpTextImageType3WidgetConfig?> {
                    return arrayOfNulls(size)
                }

            }
    }

    override fun copy(): HPWidgetConfig {
        // Deep copy of the data through a JSON round trip; null if that fails
        val clonedData = textImageData?.let {
            // Any exception during serialization or parsing yields null data instead of failing
            // the copy.
            try {
                val gson = GsonHolder.gson
                gson.fromJson(gson.toJson(it), HPWidgetTextImageType3Data::class.java)
            } catch (e: Exception) {
                null
            }
        }
        // The copy gets the default type and typeInt, and copyFrom is applied with this object as
        // the source.
        return HpTextImageType3WidgetConfig(clonedData).apply { copyFrom(this@HpTextImageType3WidgetConfig) }
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.run {
            if (textImageData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                textImageData.writeToParcel(this, flags)
            }
            writeString(type)
            writeInt(typeInt)
        }
    }

    override fun describeContents() = 0
}
