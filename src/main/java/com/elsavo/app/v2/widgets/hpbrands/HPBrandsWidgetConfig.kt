/*
 * Holds the settings for a brands widget: optional header text, a list of brand item configs and a
 * multiline flag, with type and typeInt returned as its type name and view type.
 */
package com.elsavo.app.v2.widgets.hpbrands

import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPBrandsWidgetConfig(
    val headerText: String? = null,
    val brandList: List<HPWidgetConfig>? = null,
    val isMultiline: Boolean? = null,
    val type: String = "hp_brands_widget",
    val typeInt: Int=130
) : HPWidgetConfig(){

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    /**
     * Builds a new instance from headerText, brandList passed through extractWidgetConfigs and
     * isMultiline, then applies copyFrom(this); type and typeInt take their default values.
     */
    override fun deepCopy(): HPWidgetConfig {
        return HPBrandsWidgetConfig(
            headerText = headerText?.plus(""),
            brandList = brandList?.extractWidgetConfigs(),
            isMultiline = isMultiline
        ).also {
            it.copyFrom(this)
        }
    }
}
