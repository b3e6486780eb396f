/*
 * Parcelable config wrapping one optional DynamicBannerData, reporting typeInt (107 by default) as
 * its view type.
 */
package com.elsavo.app.v2.widgets.hpdynamicbanner

import com.elsavo.app.v2.beans.DynamicBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPDynamicBannerWidgetConfig(
    val banner: DynamicBannerData? = null,
    val type: String = "HP_DYNAMIC_BANNER_WIDGET",
    val typeInt: Int = 107,
) : HPWidgetConfig() {

    override fun getTypeName() = type

    override fun getViewType(): Int {
        return typeInt
    }

    override fun copy(): HPWidgetConfig {
        // The banner is copied with its own copy(), and type and typeInt take the constructor
        // defaults. copyFrom then runs with this object as its source.
        return HPDynamicBannerWidgetConfig(banner?.copy()).apply {
            copyFrom(this@HPDynamicBannerWidgetConfig)
        }
    }

    companion object
}
