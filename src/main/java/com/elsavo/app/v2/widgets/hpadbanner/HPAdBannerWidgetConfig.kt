/*
 * Wraps one optional AdBannerData as a widget config that can be copied and written to or read
 * from a Parcel. writeToParcel stores a presence int, then the banner's own fields, then type and
 * typeInt. CREATOR reads them in that order through AdBannerData.CREATOR, so both sides must
 * change together. equals and hashCode take all three constructor properties into account.
 */
package com.elsavo.app.v2.widgets.hpadbanner

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.AdBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPAdBannerWidgetConfig(
    val adBannerData: AdBannerData? = null,
    val type: String = "HP_AD_BANNER_WIDGET",
    val typeInt: Int = 186
) : HPWidgetConfig() {

    /** The banner under the name its view reads. */
    val bannerData: AdBannerData?
        get() = adBannerData

    /** The banner, as the widget's payload. */
    override val data: AdBannerData?
        get() = adBannerData

    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt

    override fun copy(): HPWidgetConfig {
        // Only the banner is passed, so the copy always carries the defaults "HP_AD_BANNER_WIDGET"
        // and 186 for type and typeInt.
        val config: HPWidgetConfig = HPAdBannerWidgetConfig(
            this.adBannerData?.let { it.copy() }
        )
        config.copyFrom(this)
        return config
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPAdBannerWidgetConfig> =
            object : Parcelable.Creator<HPAdBannerWidgetConfig> {
                override fun createFromParcel(parcel: Parcel): HPAdBannerWidgetConfig {
                    // The flag decides whether banner fields follow; a 0 means the next value read
                    // is type.
                    return HPAdBannerWidgetConfig(
                        adBannerData = if (parcel.readInt() == 0) null else AdBannerData.CREATOR.createFromParcel(
                            parcel
                        ),
                        type = parcel.readString()!!,
                        typeInt = parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<HPAdBannerWidgetConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPAdBannerWidgetConfig) return false

        if (adBannerData != other.adBannerData) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = adBannerData?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPAdBannerWidgetConfig(adBannerData=$adBannerData, type=$type, typeInt=$typeInt)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (adBannerData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The banner writes its fields inline with no class name, which is why the reader
            // calls AdBannerData.CREATOR directly instead of readParcelable.
            adBannerData.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }
}
