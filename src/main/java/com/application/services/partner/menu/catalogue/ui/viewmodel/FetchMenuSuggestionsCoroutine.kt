/*
 * Fetches suggestions for a menu item and emits them to a flow collector as a list paired with the
 * category. A description edit in the CATALOGUE category sends a suggested-description request
 * built from the item's details; every other case asks the repository for suggestions by item id
 * and category. A successful result is curated on Dispatchers.Default, and a failure emits an
 * empty list, so each call emits a single pair unless an exception escapes.
 */
package com.application.services.partner.menu.catalogue.ui.viewmodel

import com.application.services.partner.menu.catalogue.helper.ItemSuggestionCurator
import com.application.services.partner.menu.home.network.model.editmenu.ItemInfoSuggestionData
import com.application.services.partner.menu.home.network.request.SuggestedDescriptionRequest
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class FetchMenuSuggestionsCoroutine(
    private val category: String,
    private val viewModel: MenuInfoSuggestionPickerVM,
    private val menuItemId: String,
    private val query: String
) {
    suspend operator fun invoke(collector: FlowCollector<Pair<ArrayList<ListItem>, String>>) {
        val menuInfo = viewModel.menuInfo
        val rData = menuInfo?.itemDetails
        val result: Result<ItemInfoSuggestionData?>
        // A null editedField, or any field other than description, falls through to the generic
        // suggestions call even for CATALOGUE.
        if ("CATALOGUE" == category && viewModel.editedField == "description") {
            // When menuInfo or itemDetails is null, the name fields reach nullToEmpty as null and
            // dietaryTags is passed as null.
            val request = SuggestedDescriptionRequest(
                ListUtils2.nullToEmpty(rData?.itemName),
                ListUtils2.nullToEmpty(rData?.categoryName),
                ListUtils2.nullToEmpty(rData?.subCategoryName),
                menuItemId,
                rData?.dietaryTags
            )
            result = viewModel.editMenuRepo.getSuggestedDescription(request)
        } else {
            result = viewModel.editMenuRepo.getMenuItemInfoSuggestions(menuItemId, category)
        }
        if (result.isSuccess) {
            // getOrThrow cannot throw here, because isSuccess was checked just above.
            val data = result.getOrThrow()
            val curatedList = withContext(Dispatchers.Default) {
                // A successful call without data curates to an empty list.
                data?.let {
                    // The query shapes the curator's output, and any curated entry that is not a
                    // ListItem is dropped from the emitted list.
                    ArrayList<ListItem>(
                        ItemSuggestionCurator(it, category, query).curateItemInfoSuggestionRvDataList()
                            .filterIsInstance<ListItem>()
                    )
                } ?: ArrayList<ListItem>()
            }
            collector.emit(Pair(curatedList, category))
        } else {
            // The collector cannot tell a failed fetch from a successful one with no suggestions;
            // both arrive as an empty list with the same category.
            collector.emit(Pair(ArrayList(), category))
        }
    }
}
