/*
 * Expands or collapses one subcategory inside a flat list of rows and returns the new list with a
 * row count. A non-empty section, per isSectionEmpty, expands. The toggle row at position is
 * replaced by a copy with the matching chevron and background. Rows between it and the
 * subcategory's DummyViewData2 marker are then rewritten: on expand they are swapped for the
 * cached rows in rowsBySubCategory, on collapse all but viewType 12 rows are removed. The input
 * list itself is not modified, though row objects may be restyled.
 */
package com.application.services.partner.menu.home.helper

import android.graphics.drawable.GradientDrawable
import com.application.services.partner.R
import com.application.services.partner.menu.home.network.model.Category2
import com.application.services.partner.ui.viewrenderers.ToggleItemData
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

internal fun InventoryDataCuratorImpl.expandCollapseSubCategory(
    items: List<ListItem>,
    subCategoryId: String,
    position: Int,
): Pair<List<ListItem>, Int> {

    val curated = items.toMutableList()
    val shouldExpandSubCategory = !isSectionEmpty(subCategoryId)

    // Only a ToggleItemData whose payload is a Pair is restyled; any other row at position, or an
    // out-of-range position, is left as it is.
    curated.getOrNull(position).let { itemToModify ->
        (itemToModify as? ToggleItemData)?.let { subCatToggleItemData ->
            val subCategoryPair = subCatToggleItemData.payload as? Pair<*, *>
            subCategoryPair?.let {
                val modifiedData: ToggleItemData = ToggleItemData.copyWith(
                    subCatToggleItemData,
                    InventoryDataCuratorImpl.createChevronIcon(shouldExpandSubCategory),
                    false
                ).apply {
                    this.layoutConfigData = subCatToggleItemData.layoutConfigData
                }
                // The pair's second value must be a Category2, or the cast throws.
                val subCategory = it.second as Category2
                val lastSubCategoryIndex =
                    subCategory.subCategories?.indexOfFirst { subCategoryItem ->
                        subCategoryItem.subCategoryId == subCategoryId
                    }
                val totalSubCategoryCount = subCategory.subCategories?.lastIndex
                // Decides whether this is the last subcategory of its category, e.g. with three
                // subcategories and a match at index 2 both values are 2; a missing subcategory
                // list leaves both null, which also counts as last.
                val isLastItem = lastSubCategoryIndex == totalSubCategoryCount
                val bgConfig: BgConfigData = createItemBackground(shouldExpandSubCategory, isLastItem)
                modifiedData.setBackgroundConfig(bgConfig)
                curated[position] = modifiedData
            }
        }
    }

    val index = position + 1
    val listMax = curated.size
    var currentIndex = index
    var listSize = 0
    // Get the subcategory items
    if (shouldExpandSubCategory) {
        // Remove rows till the matching subcategory view
        for (i in currentIndex until listMax) {
            // Removes rows at position + 1 until the matching DummyViewData2 sits there, so the
            // cached rows land directly before that marker; without a marker the rest of the list
            // is removed.
            if (curated.getOrNull(currentIndex) is DummyViewData2 &&
                (curated.getOrNull(currentIndex) as DummyViewData2).id == subCategoryId
            ) {
                // Reached View sub category, stop traversal
                break
            }
            // remove items
            curated.removeAt(currentIndex)
        }
        // An unknown subcategory yields an empty list, so nothing is inserted.
        val collapsedList: MutableList<ListItem> =
            ListUtils2.getOrDefaultNonNull(rowsBySubCategory, subCategoryId, mutableListOf()).toMutableList()

        //Update background
        val viewItems = collapsedList.filter { item ->
            item is ToggleItemData && item.viewType == 13
        }

        viewItems.forEachIndexed { index, item ->
            val viewMoreItems = item as? ToggleItemData
            viewMoreItems?.apply {

                val defaultViewItemBgConfig: BgConfigData = BgConfigData(
                    AppContextHolder.getColor(R.color.colorTertiary),
                    AppContextHolder.getColor(R.color.header_card_color),
                    null, null,
                    if (index == viewItems.lastIndex) {
                        // Only the last viewType 13 row gets baseSpacing in the last four of the
                        // eight values; the others get zeros.
                        listOf(0f, 0f, 0f, 0f, baseSpacing, baseSpacing, baseSpacing, baseSpacing)
                    } else List(8) { 0f },
                    null, false, false, false, 0, emptyList(), GradientDrawable.Orientation.TOP_BOTTOM,
                    listOf(0, -AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_pico), 0, -AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_pico))
                )

                bgConfig = defaultViewItemBgConfig
            }
        }

        curated.addAll(currentIndex, collapsedList)
        // On expand the count is the number of inserted rows.
        listSize = collapsedList.size
    } else {
        // Need to delete element between
        // Just continue till subcategory view or continue till end of list
        val removeViewRowList:MutableList<ListItem> = mutableListOf()
        // currentIndex only moves past kept rows; a removal shifts the next row into place, so the
        // index stays put.
        for (i in currentIndex until listMax) {
            if (curated.getOrNull(currentIndex) is DummyViewData2) {
                // Reached View sub category, stop traversal
                if((curated.getOrNull(currentIndex) as DummyViewData2).id == subCategoryId) break
            }

            if(curated.getOrNull(currentIndex) is ToggleItemData &&
                (curated.getOrNull(currentIndex) as ToggleItemData).viewType == 12
            ){

                val showLessRow = curated[currentIndex]
                if(showLessRow is ToggleItemData) {
                    currentIndex += 1
                    removeViewRowList.add(showLessRow)
                }
            } else {
                // remove items
                curated.removeAt(currentIndex)
            }
            // The collapse count includes both removed rows and kept viewType 12 rows.
            listSize++
        }

        // Kept rows are restyled so that only the final one is drawn as the last item.
        removeViewRowList.forEachIndexed { index, item ->
            val listItem = item as? ToggleItemData
            listItem?.setBackgroundConfig(createItemBackground(false, removeViewRowList.lastIndex == index))
        }
    }

    return Pair(curated, listSize)
}
