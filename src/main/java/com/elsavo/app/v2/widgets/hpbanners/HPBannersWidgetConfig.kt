/*
 * Holds a home-page carousel's optional header text and its list of child widget configs, and
 * moves them through a Parcel. writeToParcel and CREATOR.createFromParcel share one field order:
 * header, list marker, list size and items, type, typeInt. As a data class, it gets equals and
 * hashCode from its constructor fields.
 */
package com.elsavo.app.v2.widgets.hpbanners

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPBannersWidgetConfig(
    val headerText: String? = null,
    val bannerList: List<HPWidgetConfig>? = null,
    @JvmField
    val type: String = "hp_banners_widget",
    @JvmField
    val typeInt: Int = 1
) : HPWidgetConfig(){

    override fun getTypeName(): String {
        return type
    }

    /**
     * The headerText is carried over as is, so a null header stays null.
     */
    override fun copy(): HPWidgetConfig {
        return HPBannersWidgetConfig(
            headerText,
            bannerList?.extractWidgetConfigs()
        ).also { it.copyFrom(this) }
    }

    override fun getViewType() = typeInt

    override fun describeContents() = 0

    /**
     * A null list writes only a 0 marker, while an empty list writes 1 and then size 0, so the two
     * cases stay distinct after reading back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(headerText)
        if (bannerList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(bannerList.size)
            for (banner in bannerList) {
                // writeParcelable also records each item's class name, so items of different
                // HPWidgetConfig subclasses can share one list.
                writeParcelable(banner, flags)
            }
        }
        writeString(type)
        writeInt(typeInt)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HPBannersWidgetConfig> {
            override fun createFromParcel(parcel: Parcel) = HPBannersWidgetConfig(
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // The size read from the parcel presizes the list and bounds the loop.
                    val size = parcel.readInt()
                    val list = ArrayList<HPWidgetConfig>(size)
                    for (i in 0 until size) {
                        // Each item is read with this class's class loader, which rebuilds the
                        // subclass named in the parcel.
                        list.add(parcel.readParcelable<HPWidgetConfig>(HPBannersWidgetConfig::class.java.classLoader))
                    }
                    list
                },
                parcel.readString() as String,
                parcel.readInt(),
            )

            override fun newArray(size: Int) = arrayOfNulls<HPBannersWidgetConfig?>(size)
        }
    }

}
