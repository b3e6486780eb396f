/*
 * A Parcelable config holding the list of widget configs a ticker shows, plus its type name and
 * view-type number. Each list entry is written as its own Parcelable after a count, so the Parcel
 * constructor rebuilds the list the same way.
 */
package com.elsavo.app.v2.widgets.hpfeatureticker

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig

@Keep
class HPFeatureTickerWidgetConfig(
    val tickerList: List<HPWidgetConfig>,
    val type: String = "HP_FEATURE_TICKER_WIDGET",
    val typeInt: Int = 116
) : HPWidgetConfig() {

    override fun getTypeName() = type
    override fun getViewType() = typeInt

    /**
     * Only the list goes through extractWidgetConfigs; type and typeInt take their defaults before
     * copyFrom runs.
     */
    override fun copy(): HPWidgetConfig {
        return HPFeatureTickerWidgetConfig(
            tickerList.extractWidgetConfigs()
        ).also { it.copyFrom(this) }
    }

    /**
     * Reads the count, then that many entries, then type and typeInt, matching writeToParcel; a
     * count of 0 gives an empty list, and a null entry or type throws.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<HPWidgetConfig>().apply {
            repeat(parcel.readInt()) { add(parcel.readParcelable(HPFeatureTickerWidgetConfig::class.java.classLoader)!!) }
        },
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tickerList.size)
        tickerList.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPFeatureTickerWidgetConfig> = object : Parcelable.Creator<HPFeatureTickerWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HPFeatureTickerWidgetConfig {
                return HPFeatureTickerWidgetConfig(parcel)
            }

            override fun newArray(size: Int): Array<HPFeatureTickerWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
