/*
 * Holds a spacer widget's settings: height, background color, separator style and two corner
 * radii. It also holds the type name and view type number, which getTypeName and getViewType hand
 * to the widget framework. copy builds a separate instance, and equals and hashCode cover all
 * seven fields. writeToParcel and CREATOR move the fields in one fixed order, and both sides must
 * stay in step.
 */
package com.elsavo.app.v2.widgets.hpspace

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.network.GsonHolder
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.data.ColorData

class HPSpaceWidgetConfig(
    val height: Int? = null,
    val color: ColorData? = null,
    val separatorType: String? = null,
    val topLeftRadius: Int? = null,
    val topRightRadius: Int? = null,
    val type: String = "hp_space_widget",
    val typeInt: Int = 53
) : HPWidgetConfig() {

    /**
     * type and typeInt are not passed, so the copy always carries the defaults "hp_space_widget"
     * and 53. copyFrom then carries over the base-class state.
     */
    override fun copy(): HPWidgetConfig {
        return HPSpaceWidgetConfig(
            height,
            color = color?.let {
                // Deep copy through a JSON round trip
                try {
                    val gson = GsonHolder.gson
                    gson.fromJson(gson.toJson(it), ColorData::class.java)
                } catch (e: Exception) {
                    // If the JSON round trip fails, the copy has no color, and HPSpaceView draws
                    // it transparent.
                    null
                }
            },
            separatorType = JsonUtils.copyString(separatorType),
            topLeftRadius = topLeftRadius,
            topRightRadius = topRightRadius
        ).also {
            it.copyFrom(this)
        }
    }

    override fun getTypeName(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPSpaceWidgetConfig) return false
        if (height != other.height) return false
        if (color != other.color) return false
        if (separatorType != other.separatorType) return false
        if (topLeftRadius != other.topLeftRadius) return false
        if (topRightRadius != other.topRightRadius) return false
        if (type != other.type) return false
        return typeInt == other.typeInt
    }

    override fun hashCode(): Int {
        // The hash combines the same seven fields that equals compares, so equal configs hash
        // equally. Null fields add 0.
        var result = height?.hashCode() ?: 0
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (separatorType?.hashCode() ?: 0)
        result = 31 * result + (topLeftRadius?.hashCode() ?: 0)
        result = 31 * result + (topRightRadius?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPSpaceWidgetConfig(height=$height, color=$color, separatorType=$separatorType, topLeftRadius=$topLeftRadius, topRightRadius=$topRightRadius, type=$type, typeInt=$typeInt)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Each nullable Int is written as a presence flag, 0 or 1, followed by the value only
            // when present. For example, a height of 24 writes 1 and then 24, while null writes
            // only 0.
            if (height == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(height)
            }
            // The color goes through Java serialization and is read back with readSerializable and
            // a cast.
            writeSerializable(color)
            writeString(separatorType)
            if (topLeftRadius == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(topLeftRadius)
            }
            if (topRightRadius == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(topRightRadius)
            }
            writeString(type)
            writeInt(typeInt)
        }
    }

    companion object CREATOR : Parcelable.Creator<HPSpaceWidgetConfig> {

        override fun createFromParcel(parcel: Parcel): HPSpaceWidgetConfig {
            // Kotlin evaluates arguments left to right, so the reads follow the write order
            // exactly, with each flag read before its value.
            return HPSpaceWidgetConfig(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as ColorData?,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override
        fun newArray(size: Int): Array<HPSpaceWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
