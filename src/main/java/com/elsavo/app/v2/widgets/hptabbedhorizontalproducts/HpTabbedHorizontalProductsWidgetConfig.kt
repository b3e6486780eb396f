package com.elsavo.app.v2.widgets.hptabbedhorizontalproducts

import com.facebook.internal.security.a_2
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

    override val type: String = "hp_tabbed_horizontal_products_widget",

    override val typeInt: Int = 150

) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig {
        // Deep copy of the rail meta through a JSON round trip
        val railCopy = try {
            railMeta?.let {
                a_2.S.g(
                    RailMeta::class.java,
                    a_2.S.toJson(it)
                )
            }
        } catch (e: Exception) {
            // A rail meta that cannot be round-tripped is dropped instead of failing the copy.
            null
        }

        // Tab and product lists are copied through extractWidgetConfigs; null lists stay null.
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
