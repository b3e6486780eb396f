/*
 * Builds an ordered map from each filter category to its radio and checkbox items, from the filter
 * bottom-sheet actions it is given. A first pass over every action checks whether any category is
 * already selected. The main pass then turns each non-null action's items into FilterTypeItem
 * entries and stores them under a FilterCategory built from that action's category. Subtitle
 * styling reads resources through AppContextHolder.mContext, so that context must be set before
 * this runs. The JvmName annotation makes Java callers reach the function as
 * FilterCategoryMappers.mapByCategory.
 */
@file:JvmName("FilterCategoryMappers")

package com.application.services.partner.ui.snippet.model.clickaction

import com.application.services.partner.R
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData

/**
 * A null or empty input gives an empty map. Null entries add nothing, but they still use up an
 * index, so if the first entry is null then no category is selected by default.
 */
fun mapByCategory(filterActions: List<OpenFilterBottomSheetAction?>?): LinkedHashMap<FilterCategory, List<FilterTypeItem>> {

    val map = LinkedHashMap<FilterCategory, List<FilterTypeItem>>() // Maintain insertion order

    // This ORs the isSelected flag of every category, treating a null as false. For example,
    // [unselected, selected] gives true, so the first category keeps its own false. A null list
    // gives false.
    val isAnyFilterSelected = filterActions?.fold(false) { acc, filterAction -> acc || (filterAction?.filterCategory?.isSelected ?: false) }
        ?: false

    // The index is tracked only so the first position can receive the default selection.
    filterActions?.forEachIndexed { index, filterAction ->

        val filterItems = mutableListOf<FilterTypeItem>()

        filterAction?.filterItems?.forEach { item ->
            if (item != null) {
                // An item holding both a radio and a checkbox snippet adds two entries, with the
                // radio entry first. An item holding neither adds nothing.
                item.radioSnippetType1?.let { radioType ->
                    val title = radioType.title?.toTextData()?.text
                    val categoryTitle = filterAction.filterCategory?.title?.toTextData()?.text?.toString() ?: ""
                    // When the identity is missing the id becomes empty, so several items can end
                    // up sharing the same empty id.
                    val itemId = radioType.identity?.id ?: ""
                    val isSelected = radioType.isSelected ?: false
                    val identity = radioType.identity
                    val clickActionData = radioType.clickAction
                    // A non-null subtitle is copied with a fixed text size, color, weight 400 and
                    // margins. A null subtitle stays null.
                    val subtitle = radioType.subtitle?.toTextData()?.copy(
                        textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_200),
                        textColor = AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme),
                        fontWeight = 400,
                        layoutConfigData = LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_nano,
                            marginStart = R.dimen.spacing_primary_spacial,
                        )
                    )
                    filterItems.add(
                        FilterTypeItem.FilterRadioItem(
                            title,
                            categoryTitle,
                            itemId,
                            isSelected,
                            identityConfig = identity,
                            subtitle = subtitle,
                            clickAction = clickActionData,
                            isEnabled = !radioType.isDisabled
                        )
                    )
                }
                // The checkbox branch builds its entry the same way as the radio branch but passes
                // no subtitle.
                item.checkBoxSnippetType1?.let { checkBoxItem ->
                    val title = checkBoxItem.title?.toTextData()?.text
                    val categoryTitle = filterAction.filterCategory?.title?.toTextData()?.text?.toString() ?: ""
                    val itemId = checkBoxItem.identity?.id ?: ""
                    val isSelected = checkBoxItem.isSelected
                    val identity = checkBoxItem.identity
                    val clickActionData = checkBoxItem.clickAction

                    filterItems.add(
                        FilterTypeItem.FilterCheckBoxItem(
                            title,
                            categoryTitle,
                            itemId,
                            isSelected,
                            identityConfig = identity,
                            clickAction = clickActionData,
                            isEnabled = !checkBoxItem.isDisabled
                        )
                    )
                }
            }
        }

        // The key's fields come from the action's category and default to an empty title,
        // unselected, a count of 0 and false flags when the category is null.
        if (filterAction != null) {
            map[
                FilterCategory(
                    filterAction.filterCategory?.title?.toTextData()?.text?.toString() ?: "",
                    // The first category is selected when no category is selected
                    if (index == 0 && !isAnyFilterSelected) true else filterAction.filterCategory?.isSelected ?: false,
                    filterAction.filterCategory?.selectedFilterCount ?: 0,
                    filterAction.filterCategory?.title?.toTextData()?.text?.toString() ?: "",
                    filterAction.filterCategory?.let { it.selectedFilterCount >= 0 } ?: false,
                    filterAction.filterCategory?.isSearchFilterEnabled == true,
                    clickAction = filterAction.filterCategory?.clickActionData,
                    id = filterAction.filterCategory?.id
                )
            ] = filterItems
        }
    }

    // Entries come out in input order because LinkedHashMap keeps insertion order.
    return map
}
