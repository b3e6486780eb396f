/*
 * Holds a single optional suggestion for the search suggestion widget, along with a type name and
 * view type that callers can override.
 */
package com.elsavo.app.v2.widgets.hpsearchsuggestion

import com.elsavo.app.v2.beans.Suggestion
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPSearchSuggestionWidgetConfig(
    val suggestion: Suggestion? = null,
    val type: String = "hp_search_suggestion_widget",
    val typeInt: Int = 24
) : HPWidgetConfig(){

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    override fun copy(): HPWidgetConfig {
        return HPSearchSuggestionWidgetConfig(
            suggestion = suggestion?.copy()
        ).also {
            // The copy gets a copy of the suggestion but keeps the default type values. copyFrom
            // then runs on the copy with this object as its source.
            it.copyFrom(this)
        }
    }

    companion object
}
