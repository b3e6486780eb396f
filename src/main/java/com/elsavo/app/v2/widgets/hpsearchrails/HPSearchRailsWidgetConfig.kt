/*
 * Holds the data for a widget that shows an optional heading above a list of nested widget
 * configs. It reports its type name and view type from defaults that callers can override.
 */
package com.elsavo.app.v2.widgets.hpsearchrails

import com.elsavo.app.hpuikit.utilities.copyString
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPSearchRailsWidgetConfig(
    val heading: String? = null,
    val suggestionList: List<HPWidgetConfig>? = null,
    val type: String = "hp_search_rails_widget",
    val typeInt: Int = 105
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    override fun copy(): HPWidgetConfig {
        return HPSearchRailsWidgetConfig(
            heading = copyString(heading),
            suggestionList = suggestionList?.extractWidgetConfigs()
        ).also {
            // The copy gets a copied heading and list but keeps the default type and typeInt.
            // copyFrom then runs on the new instance with this object as its source.
            it.copyFrom(this)
        }
    }
}
