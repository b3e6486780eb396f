/*
 * Resets one form selector, identified by `key`, in a list of UI items and emits the updated lists
 * to a flow collector. `invoke` works on a copy of `items` and clears the matching selector along
 * with its menu selection, then emits that list. For keys other than "selected_item_ids" it next
 * fetches recommended properties and swaps the placeholder section tagged with the same key for
 * curated snippets. If no selector matches, nothing is emitted.
 */
package com.application.services.partner.offer.ui.offerconfigv2.usecases

import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.offer.data.OffersRepository
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.OpenMenuItemSelectionAction
import com.application.services.uikit.snippet.FormElementSelectorData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.flow.FlowCollector

class RefreshSelectionLambda(
    private val items: List<ListItem>,
    private val key: String,
    private val offersRepository: OffersRepository,
    private val recommendedProps: Map<String, String>,
    private val snippetMapper: SnippetCurator,
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<List<ListItem>>>) {
        val itemsCopy = items.toMutableList()
        // Matches the first `FormElementSelectorData` whose `extraData` is an `IdentityConfig`
        // with id equal to `key`. A result of -1 becomes null, and the elvis `return` ends
        // `invoke` without emitting anything.
        itemsCopy.indexOfFirst { ((it as? FormElementSelectorData)?.extraData as? IdentityConfig)?.id == key }
            .takeIf { it >= 0 }?.let { i ->
                val context = AppContextHolder.mContext
                // The alert stroke marks the emptied selector as the one in error.
                (itemsCopy[i] as FormElementSelectorData).copy(
                    value = null,
                    displayText = null,
                    valueList = emptyList(),
                    selectorStrokeColor = context.resources.getColor(
                        R.color.form_element_alert_color,
                        context.theme
                    )
                ).apply {
                    // Inside `apply`, `this` is the new copy, so the reset selector replaces the
                    // old one at index i.
                    itemsCopy[i] = this
                    // Clear the previous selection so the user has to pick again
                    (clickAction?.getData() as? OpenMenuItemSelectionAction)?.apply {
                        selectedItemIds = null
                        selectedCategoryIds = null
                        selectedVariantIds = null
                        collectionName = null
                        inputValues = null
                    }
                }
            } ?: return

        // This key emits a prompt to reselect the menu items and stops, so the recommendation
        // fetch never runs for it.
        if (key == "selected_item_ids") {
            collector.emit(
                Resource.success(
                    itemsCopy,
                    AppContextHolder.mContext.resources.getString(
                        com.application.services.partner.zmfeaturepromos.R.string.please_select_the_menu_items_again
                    )
                )
            )
            return
        } else collector.emit(Resource.success(itemsCopy, null))

        // The section to refresh runs from the first to the last `DummyViewData2` whose id equals
        // `key`. If either end is missing, the run ends after the first emission.
        val startIdx = itemsCopy.indexOfFirst { it is DummyViewData2 && it.id == key }.takeIf { it >= 0 } ?: return
        val endIdx = itemsCopy.indexOfLast { it is DummyViewData2 && it.id == key }.takeIf { it >= startIdx } ?: return

        // On failure, the reset list is emitted with the error message, and the non-local `return`
        // leaves `invoke`.
        offersRepository.getOfferConfigRecommendedProperties(recommendedProps).onFailure {
            collector.emit(Resource.error(it.message, itemsCopy))
            return
        }.onSuccess {
            val newItems = snippetMapper.curateSnippets(it.snippets)

            // Replace the section between startIdx and endIdx (inclusive) with the new snippets
            val updatedItems = itemsCopy.toMutableList()
            val range = startIdx..endIdx
            // For example, with startIdx 3 and endIdx 5, items 3, 4 and 5 are dropped and
            // `newItems` are then inserted at index 3. A single marker (from == to) is removed
            // with `removeAt`.
            if (updatedItems.isNotEmpty()) {
                val from = range.first
                val to = range.last
                if (from == to) {
                    updatedItems.removeAt(from)
                } else {
                    if (from >= updatedItems.size) {
                        throw IndexOutOfBoundsException("fromIndex $from >= size ${updatedItems.size}")
                    }
                    if (to > updatedItems.size) {
                        throw IndexOutOfBoundsException("toIndex $to > size ${updatedItems.size}")
                    }
                    if (from > to) {
                        throw IndexOutOfBoundsException("fromIndex $from > toIndex $to")
                    }
                    val kept = updatedItems.filterIndexed { index, _ -> index < from || index > to }
                    updatedItems.clear()
                    updatedItems.addAll(kept)
                }
            }
            updatedItems.addAll(startIdx, newItems)

            // The response's alert text, when present, becomes the success message; otherwise the
            // message is null.
            collector.emit(Resource.success(updatedItems, it.alertText?.value))
        }
    }
}
