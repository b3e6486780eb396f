/*
 * Holds a home banner together with its widget type name and view-type number. It is parcelled
 * across process boundaries and can produce independent copies. writeToParcel and
 * CREATOR.createFromParcel have to agree on field order: a 0/1 presence flag, the banner if
 * present, then the type string and the type int.
 */
package com.elsavo.app.v2.widgets.hphomebannertype2

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.parcelableCreator

data class HPHomeBannerType2WidgetConfig(
    val homeBanner: HomeBannerData? = null,
    private val type: String = "HP_HOME_BANNER_TYPE2_WIDGET",
    private val typeInt: Int = 112
) : HPWidgetConfig() {
    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt

    /**
     * Only the banner is passed to the new instance, so a non-default type or typeInt goes back to
     * its default in the copy.
     */
    override fun copy(): HPWidgetConfig {
        // Deep-copies the banner through a JSON round trip; a failed copy leaves it null.
        val bannerCopy = homeBanner?.let { banner ->
            try {
                val gson = GsonHolder.gson
                gson.fromJson(gson.toJson(banner), HomeBannerData::class.java)
            } catch (e: Exception) {
                null
            }
        }
        return HPHomeBannerType2WidgetConfig(bannerCopy).apply { copyFrom(this@HPHomeBannerType2WidgetConfig) }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (homeBanner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The banner's own parcel data follows the 1 flag, so the reader can parse it before
            // it reads type.
            homeBanner.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPHomeBannerType2WidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPHomeBannerType2WidgetConfig {
            val homeBanner = if (parcel.readInt() == 0) {
                null
            } else {
                // The flag read here must match the one written, or the type string and int would
                // be read from the wrong offsets.
                parcelableCreator<HomeBannerData>().createFromParcel(parcel)
            }
            return HPHomeBannerType2WidgetConfig(
                homeBanner = homeBanner,
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPHomeBannerType2WidgetConfig?> = arrayOfNulls(size)
    }
}
