/*
 * Describes a tabbed horizontal products rail: optional rail metadata, header text, tab configs,
 * product configs, a primary CTA and a flag for resetting the product rail scroll. productsConfig,
 * primaryCta and resetProductRailScroll are var, so they can be replaced on an existing config.
 * copy assembles a new config from duplicated parts, then calls copyFrom with the original.
 */
package com.elsavo.app.v2.widgets.hptabbedhorizontalproducts

import com.elsavo.network.GsonHolder
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.normalize
import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HpTabbedHorizontalProductsWidgetConfig(
    val railMeta: RailMeta? = null,

    val headerText: String? = null,

    val tabsConfig: List<HPWidgetConfig>? = null,

    var productsConfig: List<HPWidgetConfig>? = null,

    var primaryCta: CTA? = null,

    var resetProductRailScroll: Boolean? = null,

    val type: String = "hp_tabbed_horizontal_products_widget",

    val typeInt: Int = 150

) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    override fun copy(): HPWidgetConfig {
        // Deep copy of the rail meta through a JSON round trip
        val railCopy = try {
            railMeta?.let {
                GsonHolder.gson.fromJson(GsonHolder.gson.toJson(it), RailMeta::class.java)
            }
        } catch (e: Exception) {
            // If the rail meta cannot make the JSON round trip, the copy gets null instead of
            // failing.
            null
        }

        // Null lists stay null because of the safe call; otherwise each list goes through
        // extractWidgetConfigs.
        val tabsCopy = tabsConfig?.extractWidgetConfigs()

        val productsCopy = productsConfig?.extractWidgetConfigs()

        return HpTabbedHorizontalProductsWidgetConfig(
            railMeta = railCopy,
            headerText = headerText.normalize(),
            tabsConfig = tabsCopy,
            productsConfig = productsCopy,
            primaryCta = primaryCta,
            resetProductRailScroll = resetProductRailScroll
        ).apply { copyFrom(this@HpTabbedHorizontalProductsWidgetConfig) }
    }
}
