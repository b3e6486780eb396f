/*
 * Holds one search suggestion with its display and reference type strings, identified by the item
 * type name and view type.
 */
package com.elsavo.app.v2.widgets.hpsearchsuggestionlistitem

import com.elsavo.app.v2.beans.Suggestions
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPSearchSuggestionListItemWidgetConfig(
    val suggestion: Suggestions? = null,
    val displayType: String? = null,
    val referenceType: String? = null,
    val type: String = "hp_search_suggestion_list_item",
    val typeInt: Int = 55
) : HPWidgetConfig() {
    companion object {}

    override fun getTypeName(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    /**
     * Both strings are rebuilt by concatenation, so the copy gets new String objects. type and
     * typeInt are not passed, so the copy takes their defaults.
     */
    override fun copy(): HPWidgetConfig {
        return HPSearchSuggestionListItemWidgetConfig(
            suggestion = suggestion?.copy(),
            displayType = displayType?.let { String() + it },
            referenceType = referenceType?.let { String() + it }
        ).also { it.copyFrom(this) }
    }
}
