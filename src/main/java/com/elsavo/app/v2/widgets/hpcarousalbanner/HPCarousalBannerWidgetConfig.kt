/*
 * Holds the data for one carousel banner, a Banner and a CTAAction, plus the type name and view
 * type it reports to the widget framework. writeToParcel and Creator.createFromParcel must handle
 * the fields in the same order: banner flag and body, then action, type and typeInt. equals and
 * hashCode both use all four fields, so configs with equal content match.
 */
package com.elsavo.app.v2.widgets.hpcarousalbanner

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.network.GsonHolder
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.beans.Banner
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPCarousalBannerWidgetConfig(
    val banner: Banner? = null,
    val action: CTAAction? = null,
    val type: String =  HP_CAROUSAL_BANNER_WIDGET_TYPE,
    val typeInt: Int = HP_CAROUSAL_BANNER_WIDGET_TYPE_INT
): HPWidgetConfig() {

    override fun getTypeName(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    // Deep copies go through a JSON round trip; a failed copy leaves the value null.
    override fun copy(): HPWidgetConfig = HPCarousalBannerWidgetConfig(
        banner = banner?.let {
            // Writing the Banner to JSON and parsing it back gives the copy its own banner object
            // instead of a shared reference.
            try {
                val gson = GsonHolder.gson
                gson.fromJson(gson.toJson(it), Banner::class.java)
            } catch (e: Exception) {
                null
            }
        },
        action = action?.let {
            try {
                val gson = GsonHolder.gson
                gson.fromJson(gson.toJson(it), CTAAction::class.java)
            } catch (e: Exception) {
                null
            }
        }
    ).also { it.copyFrom(this) }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int marks presence: 0 means null and 1 means a Banner follows, written through
        // the Banner's own writeToParcel.
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            banner.writeToParcel(parcel, flags)
        }
        // writeParcelable records a null action on its own, so no presence flag is needed here.
        parcel.writeParcelable(action, flags)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "HPCarousalBannerWidgetConfig(banner=$banner, action=$action, type=$type, typeInt=$typeInt)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPCarousalBannerWidgetConfig) return false

        if (banner != other.banner) return false
        if (action != other.action) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the same four fields that equals compares with a multiplier of 31; a null banner
        // or action adds 0.
        var result = banner?.hashCode() ?: 0
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and the banner flag comes
     * first. Reordering either side would shift every later read.
     */
    class Creator : Parcelable.Creator<HPCarousalBannerWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPCarousalBannerWidgetConfig {
            return HPCarousalBannerWidgetConfig(
                if (parcel.readInt() == 0) null else Banner.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(HPCarousalBannerWidgetConfig::class.java.classLoader),
                parcel.readString()!!,
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<HPCarousalBannerWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        const val HP_CAROUSAL_BANNER_WIDGET_TYPE = "HP_CAROUSAL_BANNER_WIDGET"

        const val HP_CAROUSAL_BANNER_WIDGET_TYPE_INT = 136

        @JvmField val CREATOR: Parcelable.Creator<HPCarousalBannerWidgetConfig> = Creator()
    }
}
