/*
 * Holds the data for one search-tab chip: an optional suggestion, display and reference type
 * strings, and a type name and view type that default to hp_search_tab and 56.
 */
package com.elsavo.app.v2.widgets.hpsearchtab

import com.elsavo.app.v2.beans.Suggestions
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPSearchTabWidgetConfig(
    val suggestion: Suggestions? = null,
    val displayType: String? = null,
    val referenceType: String? = null,
    val type: String = "hp_search_tab",
    val typeInt: Int = 56
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    companion object {}

    /**
     * Builds a new config from a copied suggestion and fresh copies of both strings, then applies
     * copyFrom; type and typeInt take their defaults, not this instance's values.
     */
    override fun copy(): HPWidgetConfig {
        return HPSearchTabWidgetConfig(
            suggestion = suggestion?.copy(),
            displayType = displayType?.let { String(it.toCharArray()) },
            referenceType = referenceType?.let { String(it.toCharArray()) }
        ).also { it.copyFrom(this) }
    }

}
