/*
 * Holds the settings for one brand image widget: its banner, a screen-width fraction and a corner
 * radius, with a fixed type name and view type.
 */
package com.elsavo.app.v2.widgets.hpbrand

import com.elsavo.app.v2.beans.Banner
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPBrandWidgetConfig(
    val brand: Banner? = null,
    val widthPercentage: Double? = null,
    val cornerRadius: Float? = null,
    val type: String = "hp_brand_widget",
    val typeInt: kotlin.Int = 131
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    override fun copy(): HPWidgetConfig {
        // The copy takes the default type and typeInt rather than this instance's values, and
        // copyFrom(this) is applied afterwards.
        val config = HPBrandWidgetConfig(
            brand?.copy(),
            widthPercentage,
            cornerRadius
        )
        config.copyFrom(this)
        return config
    }
}
