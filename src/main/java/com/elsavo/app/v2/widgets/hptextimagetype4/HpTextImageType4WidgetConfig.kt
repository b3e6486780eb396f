/*
 * Holds the widget data with its type name and view type number, which the framework reads through
 * HPWidgetConfig. copy duplicates the data by a JSON round trip, parceling writes and reads the
 * three fields in one fixed order, and isSameItem matches items by widgetId.
 */
package com.elsavo.app.v2.widgets.hptextimagetype4

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.HPWidgetTextImageType4Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpTextImageType4WidgetConfig @JvmOverloads constructor(
    val textImageData: HPWidgetTextImageType4Data? = null,
    val type: String = "hp_text_image_4_widget",
    val typeInt: Int = HpTextImageType4.TYPE
) : HPWidgetConfig() {

    override fun getViewType(): Int = typeInt

    override fun getTypeName(): String {
        return type
    }

    /**
     * The data is deep copied by serializing it to JSON and parsing it back with the shared Gson.
     * Any exception yields a copy with null textImageData instead of failing. copyFrom then runs
     * on the new object with this config as the source.
     */
    override fun copy(): HPWidgetConfig {
        val copy = HpTextImageType4WidgetConfig(
            textImageData?.let {
                // Deep copy through a JSON round trip
                try {
                    val gson = com.elsavo.network.GsonHolder.gson
                    gson.fromJson(gson.toJson(it), HPWidgetTextImageType4Data::class.java)
                } catch (e: Exception) {
                    null
                }
            },
            type,
            typeInt
        )

        return copy.apply {
            copyFrom(this@HpTextImageType4WidgetConfig)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes a 1 or 0 presence flag before the optional data, then type and typeInt.
     * createFromParcel reads in exactly this order, so the two must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        textImageData.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }

        out.writeString(type)
        out.writeInt(typeInt)
    }


    /**
     * Compares widgetId only. When newItem is another config type its side is null, so a null
     * widgetId here also counts as the same item.
     */
    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        return this.textImageData?.widgetId == (newItem as? HpTextImageType4WidgetConfig)?.textImageData?.widgetId
    }


    object HpTextImageType4 {
        const val TYPE = 184
    }

    companion object CREATOR : Parcelable.Creator<HpTextImageType4WidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HpTextImageType4WidgetConfig {
            return HpTextImageType4WidgetConfig(
                when (parcel.readInt()) {
                    0 -> null
                    else -> HPWidgetTextImageType4Data.CREATOR.createFromParcel(parcel)
                },
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HpTextImageType4WidgetConfig?> {
            return arrayOfNulls<HpTextImageType4WidgetConfig?>(size)
        }
    }
}
