/*
 * Holds the texts for a product request card: title, subtitle and the request label, plus the type
 * name and view type the overrides return. copy duplicates the three texts through
 * JsonUtils.copyString, then copyFrom carries over base-class state.
 */
package com.elsavo.app.v2.widgets.hpproductrequest

import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPProductRequestWidgetConfig(
    val requestTitle: String? = null,
    val subtitle: String? = null,
    val requestProductText: String? = null,
    val type: String = "hp_product_request_widget",
    val typeInt: Int = 94,
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    /**
     * type and typeInt are not passed, so copies take the defaults.
     */
    override fun copy(): HPWidgetConfig = HPProductRequestWidgetConfig(
        requestTitle = JsonUtils.copyString(requestTitle),
        subtitle = JsonUtils.copyString(subtitle),
        requestProductText = JsonUtils.copyString(requestProductText),
    ).also { it.copyFrom(this) }
}
