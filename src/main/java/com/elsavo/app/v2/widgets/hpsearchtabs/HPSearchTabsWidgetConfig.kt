/*
 * Describes a group of search tabs: an optional heading, a clear-history flag and a list of child
 * widget configs. The type name and view type default to hp_search_tabs and 57.
 */
package com.elsavo.app.v2.widgets.hpsearchtabs

import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPSearchTabsWidgetConfig(
    val headingText: String? = null,
    val showClearHistory: Boolean? = null,
    val suggestionList: List<HPWidgetConfig>? = null,
    val type: String = "hp_search_tabs",
    val typeInt: Int = 57
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    companion object {}

    /**
     * Copies the heading string, keeps the flag and rebuilds the child list with
     * extractWidgetConfigs, then applies copyFrom; type and typeInt revert to their defaults.
     */
    override fun copy(): HPWidgetConfig {
        return HPSearchTabsWidgetConfig(
            headingText = headingText?.let { String(it.toCharArray()) },
            showClearHistory = showClearHistory,
            suggestionList = suggestionList?.extractWidgetConfigs()
        ).also { it.copyFrom(this) }
    }
}
