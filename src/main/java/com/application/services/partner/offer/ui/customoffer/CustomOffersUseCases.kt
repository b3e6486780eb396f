/*
 * Applies user edits from a custom offer form to a CustomOffersState and returns an updated copy.
 * Each update walks the row list and recurses into the children of expandable groups. It replaces
 * each matching row with an edited copy and merges that row's parameters into the state's
 * requestParams and displayValues maps. It then recomputes from requestParams whether submit is
 * enabled. Those maps are written in place on the incoming state. flattenToMap separately gathers
 * request parameters from a row tree into one ordered map.
 */
package com.application.services.partner.offer.ui.customoffer

import com.application.services.partner.offer.model.snippet.FormElementMenuItemSelectorConfig
import com.application.services.partner.offer.viewrenderer.OfferDateSelectionData
import com.application.services.partner.promos.viewrenderers.RadioChoiceRVData
import com.application.services.partner.utils.clearTimeOfDay
import com.application.services.partner.utils.getOrDefaultNonNull
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.snippet.FormElementSelectorData
import com.application.services.uikit.utils.InputSelectionItem
import com.application.services.uikit.utils.expandcollapse.*
import com.application.services.uikit.utils.expandcollapse.ExpandableGroupItem
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.android.play.core.splitinstall.l0
import java.util.Calendar
import java.util.Date

class CustomOffersUseCases {
    /**
     * The functions live on the companion, so callers use them without an instance, and none keeps
     * state between calls.
     */
    companion object {

        /**
         * Determines if all values are non-blank. Returns a boolean
         * for whether or not the 'CONTINUE' button should be enabled
         */
        fun allValuesBlank(values: Map<String, String>): Boolean {
            // Skip blank keys
            val configured = values.keys.filterNot { it.isBlank() }.all {
                // Returns true only when every non-blank key maps to a non-blank value. An empty
                // map, or one with only blank keys, gives true. Example: {"a" to "x", "" to ""}
                // gives true, and {"a" to " "} gives false.
                values.getOrDefaultNonNull(it, "").isNotBlank()
            }
            return configured
        }

        /**
         * Returns an updated list with updated
         * values for the given
         */
        fun updateFormElement(state: CustomOffersState, data: RadioChoiceRVData): CustomOffersState {
            // The list is copied, but group rows are the same objects, so their children are
            // reassigned on the caller's groups.
            var result = state.items.toMutableList()
            // The list can grow or shrink while expanding/collapsing, so the bound is re-read each pass
            var index = 0
            // Comparing against lastIndex on every pass keeps the index in range after
            // collapseItems or expandItems change the list size.
            while (index <= result.lastIndex) {
                val item = result[index]

                if (item is ExpandableGroupItem) {
                    // Only the nested call's items are kept. Its submit flag is dropped and
                    // recomputed below for the whole state.
                    item.children = updateFormElement(state.copy(items = item.children), data).items.toMutableList()
                }

                // Every radio row sharing data.key is rewritten, so the clicked one becomes
                // selected and its siblings are deselected. Example: rows A and B under key k,
                // with a click on B, gives A copied with selected false and collapsed, and B
                // copied with selected true, its parameters merged and the row expanded.
                if (item is RadioChoiceRVData && item.key == data.key) {
                    // The ID should match if it's selected
                    val isChecked = item.id == data.id
                    val newItem = item.copy(selected = isChecked)
                    result[index] = newItem

                    result = if (isChecked) {
                        // The merge happens before allValuesBlank runs at the end, so a new
                        // selection counts toward enabling submit. Merging only adds or overwrites
                        // entries.
                        state.requestParams.putAll(newItem.requestParams)
                        state.displayValues.putAll(newItem.analyticsParams)
                        // Both helpers take the row's position, and their result replaces the
                        // working list, which is why result is a var.
                        result.expandItems(newItem, index)
                    } else {
                        result.collapseItems(newItem, index)
                    }.toMutableList()
                }
                index++
            }

            // Submit is enabled from requestParams after every merge made at this level.
            return state.copy(
                items = result,
                shouldEnableSubmitButton = allValuesBlank(values = state.requestParams)
            )
        }

        /**
         * Returns an updated list with the updated
         * values for the given
         */
        fun updateSelectorValue(
            state: CustomOffersState,
            key: String?,
            name: String?,
            id: String?
        ): CustomOffersState {
            val result = state.items.toMutableList()
            var menuItemSelectorConfig: FormElementMenuItemSelectorConfig? = null
            var selectorItem: FormElementSelectorData? = null
            // A fixed bound is enough here because rows are only replaced, never added or removed.
            val loopEnd = result.lastIndex
            for (index in 0..loopEnd) {
                val item = result[index]

                if (item is ExpandableGroupItem) {
                    item.children = updateSelectorValue(state.copy(items = item.children), key, name, id).items.toMutableList()
                }

                // Only type 2 selectors are matched here, by id; type 1 selectors go through
                // applyRadioSelection. If several rows match, each is rewritten, but only the last
                // match's key and extraData feed the parameter writes below.
                if (item is FormElementSelectorData && item.type == 2 && item.id == id) {
                    // A null name sets the text to null rather than keeping the old text.
                    val displayVal3 = if (name != null) {
                        l0.spannableOf(name).apply {
                            l0.setAppFont(this, 500, 0, 2)
                        }
                    } else {
                        null
                    }

                    result[index] = item.copyWith(
                        text = displayVal3,
                        subText = key
                    )

                    // This keeps the row as it was before copyWith; only its key and extraData are
                    // read afterwards.
                    selectorItem = item
                    menuItemSelectorConfig = item.extraData as? FormElementMenuItemSelectorConfig
                }

            }

            if (selectorItem != null) state.requestParams.apply {
                // Only written when a selector matched at this level, so calls for lists without
                // the selector add no entries.
                put(nullToEmpty(selectorItem?.key), nullToEmpty(key))
                // The name is stored under the config's itemNameKey. It goes under "item_name"
                // when extraData is not a FormElementMenuItemSelectorConfig or itemNameKey is
                // null.
                put(menuItemSelectorConfig?.itemNameKey ?: "item_name", nullToEmpty(name))
            }

            if (selectorItem != null) state.displayValues.apply {
                // displayValues gets the name under the selector's key, whereas requestParams
                // stores the key argument under that same key.
                put(nullToEmpty(selectorItem?.key), nullToEmpty(name))
            }

            return state.copy(
                items = result,
                shouldEnableSubmitButton = allValuesBlank(values = state.requestParams)
            )
        }

        /**
         * Updates item fro a date chooser
         */
        fun updateOfferDate(state: CustomOffersState, clickedItem: OfferDateSelectionData, year: Int, month: Int, day: Int): CustomOffersState {
            val result = state.items.toMutableList()
            val loopEnd = result.lastIndex
            for (index in 0..loopEnd) {
                val item = result[index]

                if (item is ExpandableGroupItem) {
                    item.children = updateOfferDate(state.copy(items = item.children), clickedItem, year, month, day).items.toMutableList()
                }

                // Rows match by offerId rather than by identity, so every row with that offerId,
                // at any nesting depth, gets the date.
                if (item is OfferDateSelectionData && item.offerId == clickedItem.offerId) {
                    // Calendar months are zero-based, so month 0 is January. set changes only
                    // year, month and day, and clearTimeOfDay then runs on the result.
                    val date = Calendar.getInstance()
                    val updatedDate = date.apply {
                        set(year, month, day)
                        clearTimeOfDay()
                    }
                    // Only startDate changes; endDate stays as the row had it.
                    val updatedData = item.copy(startDate = updatedDate)


                    result[index] = updatedData
                    // Parameters are read from the updated copy, not from the clicked item.
                    state.requestParams.putAll(updatedData.requestParams)
                    state.displayValues.putAll(updatedData.analyticsParams)
                }
            }

            return state.copy(
                items = result,
                shouldEnableSubmitButton = allValuesBlank(values = state.requestParams)
            )
        }

        /**
         * Updates an item for a date chooser
         */
        fun updateOfferDates(state: CustomOffersState, clickedItem: OfferDateSelectionData, start: Date, end: Date): CustomOffersState {
            val result = state.items.toMutableList()
            val loopEnd = result.lastIndex
            for (index in 0..loopEnd) {
                val item = result[index]

                if (item is ExpandableGroupItem) {
                    item.children = updateOfferDates(state.copy(items = item.children), clickedItem, start, end).items.toMutableList()
                }

                if (item is OfferDateSelectionData && item.offerId == clickedItem.offerId) {
                    val startCalendar = Calendar.getInstance().apply {
                        time = start
                        // Both ends go through clearTimeOfDay so a range picked at different times
                        // of day compares by date only.
                        clearTimeOfDay()
                    }
                    // Each end gets its own Calendar instance, so the two dates never share one
                    // mutable object.
                    val endCalendar = Calendar.getInstance().apply {
                        time = end
                        clearTimeOfDay()
                    }

                    val updatedData = item.copy(startDate = startCalendar, endDate = endCalendar)

                    result[index] = updatedData
                    state.requestParams.putAll(updatedData.requestParams)
                    state.displayValues.putAll(updatedData.analyticsParams)
                }
            }

            return state.copy(
                items = result,
                shouldEnableSubmitButton = allValuesBlank(values = state.requestParams)
            )
        }

        /**
         * Does the same walk as updateSelectorValue, but for type 1 selectors whose id equals tag,
         * taking the display text and subText from the chosen radio option.
         */
        fun applyRadioSelection(
            state: CustomOffersState,
            radioSelectionItem: InputSelectionItem.RadioSelectionItem?,
            tag: String?,
        ): CustomOffersState {

            val result = state.items.toMutableList()
            val loopEnd = result.lastIndex
            for (index in 0..loopEnd) {
                var item = result[index]
                if (item is ExpandableGroupItem) {
                    item.children = applyRadioSelection(
                        state.copy(items = item.children),
                        radioSelectionItem,
                        tag
                    ).items.toMutableList()
                }
                if (item is FormElementSelectorData && item.type == 1 && item.id == tag) {
                    // When radioSelectionItem or its displayText3 is null, the text becomes null.
                    // subText follows value3 the same way, so a null selection clears both.
                    val displayVal3 = radioSelectionItem?.displayText3?.let {
                        l0.spannableOf(it).apply {
                            l0.setAppFont(this, 500, 0, 2)
                        }
                    }

                    item = item.copyWith(
                        text = displayVal3,
                        subText = radioSelectionItem?.value3

                    )
                    result[index] = item
                    // item was reassigned to the copy, so the merged parameters come from the
                    // rewritten row.
                    state.requestParams.putAll(item.requestParams)
                    state.displayValues.putAll(item.analyticsParams)
                }
            }

            return state.copy(
                items = result,
                shouldEnableSubmitButton = allValuesBlank(values = state.requestParams)
            )
        }

        /**
         * Filter out the request values that will be included in the request.
         * Note: in some instances, values have no defined keys, in this case,
         * it will be a ListItem and not a KeyedListItem, so we have to handle that case
         */
        fun flattenToMap(items: List<ListItem>): LinkedHashMap<String, String> {
            // LinkedHashMap keeps first-insertion order. A key seen again keeps its first position
            // but takes the later value.
            val result = LinkedHashMap<String, String>()
            items.forEach {
                // when takes the first matching branch, so a row that is both keyed and a group
                // adds only its own requestParams, and rows of neither kind add nothing. Groups
                // are flattened depth-first at their position in the list.
                when (it) {
                    is KeyedListItem -> result.putAll(it.requestParams)
                    is ExpandableGroupItem -> result.putAll(flattenToMap(it.children))
                }
            }

            return result
        }
    }
}
