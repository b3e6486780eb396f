package com.application.services.partner.ui.snippet.model.clickaction

import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem

/**
 * The mapper as the screens call it (FilterCategoryMapper.mapByCategory(data as? List<*>)): the click
 * action's data list holds the filter bottom sheet actions.
 */
object FilterCategoryMapper {

    @Suppress("UNCHECKED_CAST")
    fun mapByCategory(filterActions: List<*>?): LinkedHashMap<FilterCategory, List<FilterTypeItem>> =
        com.application.services.partner.ui.snippet.model.clickaction.mapByCategory(
            filterActions as List<OpenFilterBottomSheetAction?>?
        )
}
