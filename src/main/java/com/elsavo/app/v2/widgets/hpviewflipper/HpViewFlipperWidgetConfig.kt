/*
 * Carries the data for a home-page flipper widget and moves it through Android parcels and copies.
 * The type name and view type come straight from the two constructor fields, whose defaults
 * identify this widget. copy() clones the flipper data with a JSON round trip. The parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.elsavo.app.v2.widgets.hpviewflipper

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.beans.HPWidgetFlipperTextData
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpViewFlipperWidgetConfig(
    val flipper: HPWidgetFlipperTextData? = null,
    val type: String = "hp_flipper_widget",
    val typeInt: Int = 152
) : HPWidgetConfig(), Parcelable {
    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    /**
     * Only the flipper is passed on, so the copy always gets the default type and typeInt. If Gson
     * throws during the round trip, the copy gets a null flipper instead of failing.
     */
    override fun copy(): HPWidgetConfig {
        // Deep copy of the flipper data through a JSON round trip
        val clonedList = flipper?.let { flipperData ->
            try {
                val gson = GsonHolder.gson
                gson.fromJson(gson.toJson(flipperData), HPWidgetFlipperTextData::class.java)
            } catch (e: Exception) {
                null
            }
        }
        return HpViewFlipperWidgetConfig(clonedList).apply {
            copyFrom(this@HpViewFlipperWidgetConfig)
        }
    }

    /**
     * A presence flag comes first: 0 means no flipper was written, and any other value means the
     * flipper's own fields follow.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { HPWidgetFlipperTextData.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(flipper == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            flipper.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HpViewFlipperWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HpViewFlipperWidgetConfig {
            return HpViewFlipperWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HpViewFlipperWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
