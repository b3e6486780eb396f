/*
 * Holds the state of a form field for picking several restaurants and turns the current selection
 * into query and display pairs. The renderer changes the selection list and the expanded flag in
 * place. searchPairs and namePairs are getters, so each read reflects the list as it is at that
 * moment.
 */
package com.application.services.partner.offer.viewrenderer

import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class FormElementMultiResSelectorData(
    val rawId: String?,
    val title: TextData?,
    val placeholder: CharSequence?,
    val icon: IconData?,
    val bottomText: TextData?,
    val extraData: Any?,
    val selectedRestaurants: MutableList<Restaurant>,
    override val key: String? = RESTAURANT_QUERY_KEY,
    var isExpanded: Boolean = false,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
) : ListItem, LayoutConfigurable, BackgroundConfigurable, KeyedListItem {

    companion object {
        const val RESTAURANT_QUERY_KEY = "res_id"
    }

    /**
     * Without rawId this falls back to the data class hash. That hash covers every constructor
     * property, including the mutable selection and isExpanded, so the fallback id changes
     * whenever those change.
     */
    val id: String
        get() = rawId ?: this.hashCode().toString()

    val isSelectable: Boolean
        get() = true

    val isEnabled: Boolean
        get() = true

    override val searchPairs: List<Pair<String, String>>
        get() {
            val baseResId = AppPreferences2.getResId()
            val selectedIds = selectedRestaurants
                .joinToString(",") { it.resId?.toString().orEmpty() }
                .takeIf { it.isNotBlank() }

            // The stored base restaurant id always comes first. With base 10 and selected ids 11
            // and 12 the value is "10,11,12"; with nothing selected it is just "10". A null key
            // gives an empty name.
            return listOf(key.orEmpty() to (selectedIds?.let { "$baseResId,$it" } ?: baseResId.toString()))
        }

    override val namePairs: List<Pair<String, String>>
        get() {
            return listOf(key.orEmpty() to selectedRestaurants.joinToString { it.name.nullToEmpty() })
        }

    // The raw id is reported under the name "id"
    override fun toString(): String =
        "FormElementMultiResSelectorData(id=$rawId, title=$title, placeholder=$placeholder, icon=$icon, " +
            "bottomText=$bottomText, extraData=$extraData, selectedRestaurants=$selectedRestaurants, key=$key, " +
            "isExpanded=$isExpanded, layoutConfigData=$layoutConfigData, bgConfigData=$bgConfigData)"
}
