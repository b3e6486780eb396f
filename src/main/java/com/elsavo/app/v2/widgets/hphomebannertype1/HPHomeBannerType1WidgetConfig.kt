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
    companion object

    override val viewType: Int
        get() = typeInt

    override val typeName: String
        get() = type

    // Deep-copies the banner through a JSON round trip; a failed copy leaves it null.
    override fun copy(): HPWidgetConfig =
        HPHomeBannerType1WidgetConfig(
            homeBanner = homeBanner?.let { data ->
                try {
                    // Any exception from the round trip is swallowed, so the copy loses the banner
                    // rather than failing.
                    com.facebook.internal.security.a_2.S.fromJson(com.facebook.internal.security.a_2.S.toJson(data), HomeBannerData::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        ).also { newConfig ->
            newConfig.copyFrom(this)
        }
}
