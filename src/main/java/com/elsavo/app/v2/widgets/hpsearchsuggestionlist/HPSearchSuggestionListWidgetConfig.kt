/*
 * Describes a search-suggestion list widget: an optional header plus a list of nested widget
 * configs, reported to the widget system by its type name and view type. copy() builds a new
 * instance from the copied header and list, then copyFrom brings over the base-class state.
 */
package com.elsavo.app.v2.widgets.hpsearchsuggestionlist

import com.elsavo.app.hpuikit.utilities.deepCopy
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPSearchSuggestionListWidgetConfig(
    val header: String? = null,
    val suggestionList: List<HPWidgetConfig?>? = null,
    val type: String = "hp_search_suggestion_list",
    val typeInt: Int = 54,
) : HPWidgetConfig() {
    override fun getTypeName(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    /**
     * type and typeInt are not passed here, so the copy takes their default values.
     */
    override fun copy(): HPWidgetConfig {
        return HPSearchSuggestionListWidgetConfig(
            header = header.deepCopy(),
            suggestionList = suggestionList?.extractWidgetConfigs(),
        ).also { it.copyFrom(this) }
    }
}
