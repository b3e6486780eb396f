/*
 * Handles a tap on a filter category in the filter bottom sheet. A category without a click action
 * is selected in place: its items are filtered or shown, then both adapters are refreshed on the
 * main dispatcher. A category with a click action instead builds a request body and launches
 * FilterFetchCoroutine.
 */
package com.application.services.partner.ui.fragments

import androidx.lifecycle.lifecycleScope
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.snippet.model.SnippetItem
import com.application.services.uikit.utils.data
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun FilterSelectionCoroutine(
    item: ListItem,
    fragment: FilterBottomSheetFragment,
    selectedIndex: Int
) {
    val selectedFilter = item as? FilterCategory ?: return

    // Tapping the category that is already selected does nothing, so its list is not reloaded.
    if (selectedFilter.isSelected) return

    val clickAction = selectedFilter.clickAction
    if (clickAction == null) {
        // Handle regular filter selection
        fragment.viewModel.itemsByCategory.keys.forEachIndexed { index, key ->
            val category = fragment.viewModel.selectedCategories[index] as FilterCategory
            // With keys A, B, C and selectedIndex 1, A and C are cleared and B is set.
            category.isSelected = (index == selectedIndex)
            if (index == selectedIndex) {
                fragment.viewModel.selectedCategory = key
                val searchText = fragment.viewModel.itemsByCategory[key]
                    ?.filterIsInstance<SnippetItem>()
                    ?.firstOrNull()
                    ?.label

                // If the category has a SnippetItem, its label is used to filter; otherwise the
                // category's full list is shown.
                if (searchText != null) {
                    fragment.filterItems(searchText)
                } else {
                    fragment.mItemAdapter.submitList(fragment.viewModel.itemsByCategory[key])
                }
            }
        }
        withContext(Dispatchers.Main) {
            NotifyAdaptersCoroutine(fragment)
        }
        return
    }

    val apiCallData = clickAction.data as? com.application.services.uikit.utils.ApiCallActionData

    val requestBody = fragment.viewModel.createFiltersRequestBody(
        nullToEmpty(selectedFilter.id),
        apiCallData?.postbackParams
    )

    // The fetch runs in the view's lifecycle scope, so it is cancelled when the fragment's view is
    // destroyed.
    fragment.viewLifecycleOwner.lifecycleScope.launch(block = FilterFetchCoroutine(apiCallData, fragment, requestBody))
}
