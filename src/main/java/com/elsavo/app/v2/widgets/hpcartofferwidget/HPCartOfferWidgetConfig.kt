/*
 * Parcelable config for a single cart offer, with its banner data, an icon corner radius in dp and
 * the type name and number the widget framework uses to pick a view.
 */
package com.elsavo.app.v2.widgets.hpcartofferwidget

import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPCartOfferWidgetConfig(
    val bannerData: HomeBannerData? = null,
    val iconRadius: Float = 100f,
    val type: String = "hp_cart_offer_widget",
    val typeInt: Int = 120
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    /**
     * Deep-copies bannerData and then copies the base fields through copyFrom. type and typeInt
     * are not passed, so the copy takes their default values.
     */
    override fun copy(): HPWidgetConfig {
        val widgetConfig = HPCartOfferWidgetConfig(
            bannerData = bannerData?.copy(),
            iconRadius = iconRadius
        )
        widgetConfig.copyFrom(this)
        return widgetConfig
    }
}
