/*
 * Builds filter rows for each filter category in a past-orders response and stores them in the
 * view model's filterMap, keyed by a FilterCategory. Categories whose selection type is "multi"
 * get checkbox rows, whose selection comes from the view model's local filters when any exist. All
 * other categories get radio rows, which keep the selection from the map entry built earlier.
 * Because each category's old rows are read before being replaced, earlier choices carry over.
 * Afterwards it updates the empty-state flag, clears cached orders unless loading more, and
 * advances pageIndex.
 */
package com.application.services.partner.order.viewmodels

import android.content.Context
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.PastOrdersDataResponse
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.uikit.utils.ColorUtils

class PastOrdersSnippetsBuilderCoroutine(
    private val viewModel: PastOrdersVM,
    private val pastOrdersData: PastOrdersDataResponse,
    private val itemsCount: Int,
    private val context: Context
) {

    suspend operator fun invoke() {

        val filterCategories = pastOrdersData.filterCategoryItems
        val existingMap = viewModel.filterMap
        val localFilters = viewModel.filters

        // When the response has no filter categories, the map is left as it was.
        filterCategories?.let { categories ->

            categories.forEachIndexed { index, category ->
                val isFirst = index == 0

                // Only the first category is marked selected. Later lookups find an earlier entry
                // only when a key built from the same fields matches the stored one.
                val categoryModel =
                    FilterCategory(
                        title = category.name.orEmpty(),
                        isSelected = isFirst,
                        0,
                        id = category.key.orEmpty()
                    )



                val rows = mutableListOf<FilterTypeItem>()

                // Only the exact value "multi" gives checkboxes; any other value, including null,
                // gives radio rows.
                if (category.selectionType == "multi") {

                    // A selection from the map is matched by position, not value. Item 2 takes the
                    // isSelected of the old row 2, and getOrNull yields false when the old list is
                    // shorter.
                    category.filterItems?.forEachIndexed { itemIndex, filterItem ->

                        val selected =
                            existingMap.takeIf { it.isNotEmpty() }
                                ?.get(
                                    FilterCategory(
                                        title = category.name.orEmpty(),
                                        isSelected = isFirst,
                                        0,
                                        id = category.key.orEmpty()
                                    )
                                )
                                ?.getOrNull(itemIndex)
                                ?.isSelected ?: false

                        // When local filters exist, they decide alone. An item with no entry of
                        // the same type and value is unselected, even if the map had it selected.
                        val selectedFromLocal =
                            if (!localFilters.isNullOrEmpty()) {
                                localFilters.firstOrNull {
                                    it.type == category.key &&
                                            it.filterValue == filterItem.value
                                }?.isSelected ?: false
                            } else {
                                selected
                            }

                        localFilters?.firstOrNull { it.type == category.key }

                        rows.add(
                            FilterTypeItem.FilterCheckBoxItem(
                                title = ColorUtils.buildIconText(
                                    context,
                                    filterItem.name,
                                    rightIcon = filterItem.endIcon
                                ),
                                type = category.key.orEmpty(),
                                filterValue = filterItem.value.orEmpty(),
                                isSelected = selectedFromLocal
                            )
                        )
                    }

                } else {

                    // Radio rows never consult the local filters.
                    category.filterItems?.forEachIndexed { itemIndex, filterItem ->

                        val existingSelection =
                            existingMap.takeIf { it.isNotEmpty() }
                                ?.get(categoryModel)
                                ?.getOrNull(itemIndex)
                                ?.isSelected ?: false



                        rows.add(
                            FilterTypeItem.FilterRadioItem(
                                title = ColorUtils.buildIconText(
                                    context,
                                    filterItem.name,
                                    rightIcon = filterItem.endIcon
                                ),
                                type = category.key.orEmpty(),
                                filterValue = filterItem.value.orEmpty(),
                                isSelected = existingSelection
                            )
                        )
                    }
                }

                // This replaces the category's rows. Entries for categories missing from this
                // response stay in the map.
                existingMap[categoryModel] = rows
            }
        }

        // The flag is true whenever the map holds at least one category.
        viewModel.emptyStateLiveData.value = existingMap.isNotEmpty()
        // Any mode other than LOAD_MORE starts a fresh list, so earlier orders are dropped.
        if (viewModel.displayMode != LoadState.LOAD_MORE) {
            viewModel.orderCache.clear()
            viewModel.orders.clear()
        }

        // The index moves by the number of items received, so a pageIndex of 20 with 10 new items
        // becomes 30.
        viewModel.pageIndex += itemsCount
    }
}
