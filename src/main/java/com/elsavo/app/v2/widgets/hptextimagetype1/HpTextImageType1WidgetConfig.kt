/*
 * Parcelable config that carries the text-image data together with a type name and a view-type
 * number. writeToParcel writes a presence flag, the data when present, then the type and the
 * number, and createFromParcel reads them back in that same order. copy clones the data through a
 * Gson round trip, and equals and hashCode cover all three fields.
 */
package com.elsavo.app.v2.widgets.hptextimagetype1

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.beans.HPWidgetTextImageType1Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HpTextImageType1WidgetConfig(
    val textImageData: HPWidgetTextImageType1Data? = null,
    val type: String = "hp_text_image_1_widget",
    val typeInt: Int = 154
) : HPWidgetConfig(), Parcelable {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    override fun copy(): HPWidgetConfig {
        // A failed deep copy leaves the copy with null data; base-class fields come over through
        // copyFrom.
        return HpTextImageType1WidgetConfig(deepCopy(textImageData)).also { newItem ->
            newItem.copyFrom(this)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 0 or 1 flag tells createFromParcel whether a data block follows.
        if (textImageData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            textImageData.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HpTextImageType1WidgetConfig) return false

        if (textImageData != other.textImageData) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        // With null data this starts at 0, becomes 31*0 + type.hashCode(), then that value times
        // 31 plus typeInt.
        var result = textImageData?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HpTextImageType1WidgetConfig(textImageData=$textImageData, type=$type, typeInt=$typeInt)"
    }

    /**
     * Named CREATOR so that Android's Parcelable lookup finds it.
     */
    companion object CREATOR : Parcelable.Creator<HpTextImageType1WidgetConfig> {

        // Copies the data through a JSON round trip; any failure yields null
        private fun deepCopy(data: HPWidgetTextImageType1Data?): HPWidgetTextImageType1Data? {
            if (data == null) return null
            return (try {
                val gson = GsonHolder.gson
                // Serializing and parsing back builds a new object graph, so the copy shares no
                // objects with the source.
                gson.fromJson(gson.toJson(data), HPWidgetTextImageType1Data::class.java)
            } catch (e: Exception) {
                null
            }) as HPWidgetTextImageType1Data?
        }

        override fun createFromParcel(parcel: Parcel): HpTextImageType1WidgetConfig {
            // readString is forced non-null, which holds because writeToParcel always writes the
            // non-null type there.
            return HpTextImageType1WidgetConfig(
                if (parcel.readInt() == 0) null else HPWidgetTextImageType1Data.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HpTextImageType1WidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
