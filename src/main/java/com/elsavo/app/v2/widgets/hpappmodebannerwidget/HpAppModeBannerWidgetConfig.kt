/*
 * Holds the settings for a home-page app-mode banner: optional banner content, four paddings, and
 * the type name and view-type number reported to the widget framework. copy() builds an
 * independent duplicate of it.
 */
package com.elsavo.app.v2.widgets.hpappmodebannerwidget

import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.beans.AppModePopupData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HpAppModeBannerWidgetConfig(
    var bannerData: AppModePopupData? = null,
    val paddingStart: Int = 0,
    val paddingTop: Int = 0,
    val paddingEnd: Int = 0,
    val paddingBottom: Int = 0,
    val type: String = "hp_app_mode_banner_widget",
    val typeInt: Int = 147,
) : HPWidgetConfig() {

    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt

    override fun copy(): HPWidgetConfig {
        // Deep-copies bannerData by turning it into JSON and back, so the copy shares no object
        // with the source. If this throws, the copy has null bannerData. type and typeInt are not
        // passed, so the copy takes their defaults.
        return HpAppModeBannerWidgetConfig(bannerData = bannerData?.let {
            try {
                GsonHolder.gson.fromJson(GsonHolder.gson.toJson(it), AppModePopupData::class.java)
            } catch (e: Exception) {
                null
            }
        }, paddingStart, paddingTop, paddingEnd, paddingBottom).apply {
            copyFrom(this@HpAppModeBannerWidgetConfig)
        }
    }
}
