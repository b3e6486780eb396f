package com.elsavo.app.v2.widgets.hpfeaturetickeritem

import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/**
 * One ticker of HPFeatureTickerWidgetConfig.tickerList (FeatureTickerResponse holds them as HomeBannerData).
 */
@Parcelize
data class HPFeatureTickerItemWidgetConfig(
    val banner: HomeBannerData? = null,
    val type: String = "HP_FEATURE_TICKER_ITEM_WIDGET",
    val typeInt: Int = 117
) : HPWidgetConfig() {

    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt

    override fun copy(): HPWidgetConfig = HPFeatureTickerItemWidgetConfig(banner = banner?.copy()).also { it.copyFrom(this) }
}
