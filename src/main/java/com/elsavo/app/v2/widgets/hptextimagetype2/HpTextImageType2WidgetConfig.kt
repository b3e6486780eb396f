/*
 * Parcelable config that carries the optional text-image data for the view. getViewType and
 * getTypeName expose typeInt and type, which default to 158 and "hp_text_image_2_widget". copy
 * builds a new instance holding a JSON deep copy of the data. equals, hashCode, toString and the
 * parcel format cover only textImageData, type and typeInt.
 */
package com.elsavo.app.v2.widgets.hptextimagetype2

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.beans.HPWidgetTextImageType2Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpTextImageType2WidgetConfig(
    val textImageData: HPWidgetTextImageType2Data? = null,
    val type: String = "hp_text_image_2_widget",
    val typeInt: Int = 158
) : HPWidgetConfig() {

    /** The text-image data, as the widget's payload. */
    override val data: HPWidgetTextImageType2Data?
        get() = textImageData

    // Deep-copies textImageData through a JSON round trip; a failed copy leaves it null.
    override fun copy(): HPWidgetConfig {
        val textImage2 = if (textImageData != null) {
            try {
                val gson = GsonHolder.gson
                val jsage = gson.toJson(textImageData)
                gson.fromJson(jsage, HPWidgetTextImageType2Data::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        val data = HpTextImageType2WidgetConfig(
            textImageData = textImage2,
            type = type,
            typeInt = typeInt
        )
        // The three constructor fields are already set at this point; copyFrom then brings over
        // whatever it takes from this onto the new instance.
        data.copyFrom(this)
        return data
    }

    override fun getViewType(): Int = typeInt

    override fun getTypeName(): String = type

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HpTextImageType2WidgetConfig) return false

        if (textImageData != other.textImageData) return false
        if (type != other.type) return false
        return typeInt == other.typeInt
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier over the same three fields that equals compares, so equal
        // configs hash alike.
        var result = textImageData?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HpTextImageType2WidgetConfig(textImageData=$textImageData, type=$type, typeInt=$typeInt)"
    }

    // Parcelable
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag of 0 or 1 comes before the data, followed by type and typeInt.
        // createFromParcel must read in exactly this order, or every later field is misread.
        if (this.textImageData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.textImageData.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.type)
        parcel.writeInt(this.typeInt)
    }

    class Creator : Parcelable.Creator<HpTextImageType2WidgetConfig> {
        override fun createFromParcel(source: Parcel): HpTextImageType2WidgetConfig {
            // Arguments are evaluated left to right, which matches the write order: flag, then
            // data, then type, then typeInt. readString()!! throws if no string is read.
            return HpTextImageType2WidgetConfig(
                if (source.readInt() == 0) null
                else HPWidgetTextImageType2Data.CREATOR.createFromParcel(source),
                source.readString()!!,
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<HpTextImageType2WidgetConfig?> {
            // Creates an empty array of the requested size for the Parcelable framework.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HpTextImageType2WidgetConfig> = Creator()
    }
}
