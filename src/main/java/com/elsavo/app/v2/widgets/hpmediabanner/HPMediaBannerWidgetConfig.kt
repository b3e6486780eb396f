package com.elsavo.app.v2.widgets.hpmediabanner

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.MediaBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * A carousel page showing a media banner: an image, or a video over its thumbnail.
 */
class HPMediaBannerWidgetConfig(
    val mediaBannerData: MediaBannerData? = null,
    val type: String = "HP_MEDIA_BANNER_WIDGET",
    val typeInt: Int = 187
) : HPWidgetConfig() {

    /** The banner under the name its view and click handlers read. */
    val bannerData: MediaBannerData?
        get() = mediaBannerData

    /** The banner, as the widget's payload. */
    override val data: MediaBannerData?
        get() = mediaBannerData

    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt

    override fun copy(): HPWidgetConfig {
        val config: HPWidgetConfig = HPMediaBannerWidgetConfig(mediaBannerData?.copy(), type, typeInt)
        config.copyFrom(this)
        return config
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPMediaBannerWidgetConfig> =
            object : Parcelable.Creator<HPMediaBannerWidgetConfig> {
                override fun createFromParcel(parcel: Parcel): HPMediaBannerWidgetConfig {
                    return HPMediaBannerWidgetConfig(
                        mediaBannerData = if (parcel.readInt() == 0) null else MediaBannerData.CREATOR.createFromParcel(parcel),
                        type = parcel.readString()!!,
                        typeInt = parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<HPMediaBannerWidgetConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (mediaBannerData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mediaBannerData.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }
}
