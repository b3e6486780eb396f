/*
 * Holds the child widget configs for a banner carousel plus an auto-scroll interval in
 * milliseconds, and reports a type name and view type to the widget framework. copy rebuilds the
 * list through extractWidgetConfigs. Parceling writes a count followed by each child, and Creator
 * reads them back in the same order. equals and hashCode both cover the list, the interval, type
 * and typeInt.
 */
package com.elsavo.app.v2.widgets.hpcarousalbanners

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPCarousalBannersWidgetConfig(
    val configList: List<HPWidgetConfig>,
    val autoScrollTimeDurationInMs: Long = 0,
    val type: String =  HP_CAROUSAL_BANNERS_WIDGET_TYPE,
    val typeInt: Int = HP_CAROUSAL_BANNERS_WIDGET_TYPE_INT
): HPWidgetConfig() {

    override fun getTypeName(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    /**
     * Only configList and the interval are passed here, so type and typeInt take the constructor
     * defaults before copyFrom runs.
     */
    override fun copy(): HPWidgetConfig = HPCarousalBannersWidgetConfig(
        configList = extractWidgetConfigs(configList),
        autoScrollTimeDurationInMs = autoScrollTimeDurationInMs
    ).also { it.copyFrom(this) }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so createFromParcel knows how many children to read; an empty list
        // writes only 0.
        parcel.writeInt(configList.size)
        configList.forEach {
            // writeParcelable stores each child's class name, so the reader can find that child's
            // own CREATOR.
            parcel.writeParcelable(it, flags)
        }
        parcel.writeLong(autoScrollTimeDurationInMs)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "HPCarousalBannersWidgetConfig(configList=$configList, autoScrollTimeDurationInMs=$autoScrollTimeDurationInMs, type=$type, typeInt=$typeInt)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPCarousalBannersWidgetConfig) return false

        if (configList != other.configList) return false
        if (autoScrollTimeDurationInMs != other.autoScrollTimeDurationInMs) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = configList.hashCode()
        result = 31 * result + autoScrollTimeDurationInMs.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    class Creator : Parcelable.Creator<HPCarousalBannersWidgetConfig> {
        /**
         * The list is built as nullable because readParcelable may return null, and is then cast
         * to List<HPWidgetConfig>. That cast is unchecked, so the warning is suppressed.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): HPCarousalBannersWidgetConfig {
            return HPCarousalBannersWidgetConfig(
                arrayListOf<HPWidgetConfig?>().apply {
                    // For example, a stored count of 3 reads three children in order before the
                    // interval long is read.
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable(HPCarousalBannersWidgetConfig::class.java.classLoader))
                    }
                } as List<HPWidgetConfig>,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<HPCarousalBannersWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        const val HP_CAROUSAL_BANNERS_WIDGET_TYPE = "HP_CAROUSAL_BANNERS_WIDGET"

        const val HP_CAROUSAL_BANNERS_WIDGET_TYPE_INT = 137

        @JvmField val CREATOR: Parcelable.Creator<HPCarousalBannersWidgetConfig> = Creator()
    }
}
