/*
 * Builds the list of selected filters grouped by identity key. Each selected FilterTypeItem with
 * an IdentityConfig and a non-blank key adds its config value under that key. A custom date-format
 * item also records its start and end date values, keyed by each date field's key and nested under
 * the config value. Each key then becomes one result entry.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.data.model.SelectedFilterCategoryItems
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.SelectDateRangeAction
import com.application.services.partner.utils.ListUtils2
import kotlin.text.isNullOrBlank

internal fun FilterViewModel.selectedFilterCategoryItems(): List<SelectedFilterCategoryItems> {
    // Maps each config key to a pair: the selected values, and a map from config value to that
    // item's date field values.
    val mapSelectedFilterItems = mutableMapOf<String, Pair<MutableList<String>, MutableMap<String, MutableMap<String, String>>>>()
    itemsByCategory.forEach { (_, value) ->
        value.forEach {
            val mapInner = mutableMapOf<String, MutableMap<String, String>>()
            if (it is FilterTypeItem && it.isSelected) {
                val config = it.extraData as? IdentityConfig
                if (config != null) {
                    val map = mutableMapOf<String, String>()
                    // Only the date_format key with the value custom reads a date range, so for
                    // any other item map stays empty.
                    if (config.key == "date_format" && config.value == "custom") {
                        // ClickActionDeserializer stores the parsed select_date_range payload in data.
                        val dateRangeAction = it.clickActionData?.data as? SelectDateRangeAction
                        dateRangeAction?.startDate?.let { sd ->
                            map[ListUtils2.nullToEmpty(sd.key)] = sd.userSelectedValue ?: sd.defaultValue ?: ""
                        }
                        dateRangeAction?.endDate?.let { ed ->
                            map[ListUtils2.nullToEmpty(ed.key)] = ed.userSelectedValue ?: ed.defaultValue ?: ""
                        }
                    }
                    // Items with a null or blank key are dropped, including any date values read
                    // above.
                    if (!config.key.isNullOrBlank()) {
                        if (map.isNotEmpty()) {
                            mapInner[ListUtils2.nullToEmpty(config.value)] = map
                        }
                        // mapInner only reaches the result through the default pair, so an item's
                        // date map is kept only when that default is the pair used.
                        val pair = ListUtils2.getOrDefaultNonNull(mapSelectedFilterItems, ListUtils2.nullToEmpty(config.key), Pair(mutableListOf(), mapInner))
                        pair.first.add(ListUtils2.nullToEmpty(config.value))
                        mapSelectedFilterItems[ListUtils2.nullToEmpty(config.key)] = pair
                    }
                }
            }
        }
    }
    return mapSelectedFilterItems.map {
        // An empty nested map becomes null. For example, a single selected item with key status
        // and value open gives the entry status, [open], null.
        val mapInner = it.value.second.let { nested ->
            nested.ifEmpty { null }
        }
        SelectedFilterCategoryItems(
            it.key,
            it.value.first,
            mapInner
        )
    }
}
