/*
 * Parcelable configuration for the cart offers widget. It holds the nested widget configs, the
 * active offer index, the counter colours, the background gradients and margins that default to
 * 16dp. copy builds an independent instance, copying the nested lists and taking the remaining
 * state through copyFrom.
 */
package com.elsavo.app.v2.widgets.hpcartofferswidget

import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

const val HP_CART_OFFERS_WIDGET_TYPE = "hp_cart_offers_widget"
const val HP_CART_OFFERS_WIDGET_TYPE_INT = 81

@Parcelize
data class HPCartOffersWidgetConfig(
    val configList: List<HPWidgetConfig>? = null,
    var activeOfferIndex: Int = 0,
    val counterTextColor: Int? = null,
    val counterBgColor: Int? = null,
    val counterBorderColor: Int? = null,
    val bgGradientList: List<List<String>>? = null,
    val startMargin: Int = dpFloatToPxInt(16f),
    val endMargin: Int = dpFloatToPxInt(16f),
    val topMargin: Int = dpFloatToPxInt(16f),
    val bottomMargin: Int = dpFloatToPxInt(16f),
    val type: String = HP_CART_OFFERS_WIDGET_TYPE,
    private val typeInt: Int = HP_CART_OFFERS_WIDGET_TYPE_INT
): HPWidgetConfig(
) {
    /**
     * type and typeInt are not passed here, so a copy always takes the default type name and view
     * type.
     */
    override fun copy(): HPWidgetConfig {
        // The nested configs go through extractWidgetConfigs rather than being handed to the copy
        // as the same list.
        val copyConfigList = configList?.let { extractWidgetConfigs(it) }
        return HPCartOffersWidgetConfig(
            copyConfigList,
            activeOfferIndex,
            counterTextColor,
            counterBgColor,
            counterBorderColor,
            // deep copy through a JSON round trip; null if it fails
            bgGradientList?.let {
                try {
                    val gson = GsonHolder.gson
                    gson.fromJson(gson.toJson(it), List::class.java)
                } catch (e: Exception) {
                    null
                }
            } as List<List<String>>?,
            startMargin,
            endMargin,
            topMargin,
            bottomMargin
        ).apply { copyFrom(this@HPCartOffersWidgetConfig) }
    }

    /**
     * Returns the view type number, which is 81 unless a different typeInt was given at
     * construction.
     */
    override fun getViewType(): Int = typeInt
    override fun getTypeName(): String = type
}
