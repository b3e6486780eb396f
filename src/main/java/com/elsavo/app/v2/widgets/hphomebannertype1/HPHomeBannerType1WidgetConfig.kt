package com.elsavo.app.v2.widgets.hphomebannertype1

import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/**
 * Defaults tie this config to view type 111 and the "HP_HOME_BANNER_TYPE1_WIDGET" name.
 */
@Parcelize
data class HPHomeBannerType1WidgetConfig(
    val homeBanner: HomeBannerData? = null,
    val type: String = "HP_HOME_BANNER_TYPE1_WIDGET",
    val typeInt: Int = 111
): HPWidgetConfig() {
    companion object {}

    /** The banner under the name its view reads. */
    val bannerData: HomeBannerData?
        get() = homeBanner

    override fun getViewType(): Int = typeInt

    override fun getTypeName(): String = type

    // Deep-copies the banner through a JSON round trip; a failed copy leaves it null.
    override fun copy(): HPWidgetConfig =
        HPHomeBannerType1WidgetConfig(
            homeBanner = homeBanner?.let { data ->
                try {
                    // Any exception from the round trip is swallowed, so the copy loses the banner
                    // rather than failing.
                    com.elsavo.network.GsonHolder.gson.fromJson(com.elsavo.network.GsonHolder.gson.toJson(data), HomeBannerData::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        ).also { newConfig ->
            newConfig.copyFrom(this)
        }
}
