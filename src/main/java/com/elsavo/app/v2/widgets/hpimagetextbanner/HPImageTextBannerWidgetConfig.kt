/*
 * Holds the media banner data for an image-and-text banner widget. copy pairs a copy of the banner
 * data with copyFrom for the base-class state. The parcel methods write and read the same order: a
 * presence int, the banner if present, the type name, then the view type id.
 */
package com.elsavo.app.v2.widgets.hpimagetextbanner

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.MediaBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPImageTextBannerWidgetConfig(
    val imageTextBanner: MediaBannerData? = null,
    private val type: String = "hp_image_text_banner_widget",
    private val typeInt: Int = 171
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig {
        // The banner is copied through its own copy(); type and typeInt take their constructor
        // defaults rather than this instance's values.
        val config = HPImageTextBannerWidgetConfig(imageTextBanner?.copy())
        config.copyFrom(this)
        return config
    }

    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val data = imageTextBanner
        // A 0 here makes createFromParcel skip MediaBannerData and read the type string next.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
        out.writeString(type)
        out.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPImageTextBannerWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPImageTextBannerWidgetConfig =
            HPImageTextBannerWidgetConfig(
                if (parcel.readInt() == 0) null
                else MediaBannerData.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt(),
            )

        override fun newArray(size: Int): Array<HPImageTextBannerWidgetConfig?> {
            return arrayOfNulls<HPImageTextBannerWidgetConfig?>(size)
        }
    }

}
