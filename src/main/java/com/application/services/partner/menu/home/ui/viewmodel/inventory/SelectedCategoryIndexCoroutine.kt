/*
 * Gives the position of a category row: the first SwitchIconWithTagModel of dataType 11 whose id
 * equals categoryId.
 */
package com.application.services.partner.menu.home.ui.viewmodel.inventory

import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

internal fun selectedCategoryRvDataIndex(
    list: List<ListItem>?,
    categoryId: String?
): Int {
    // The result is -1 for a null list or when nothing matches; a match at position 3 returns 3.
    var updatedIndex = -1
    list?.indexOfFirst { data ->
        data is SwitchIconWithTagModel && data.dataType == 11 && data.id == categoryId
    }?.takeIf { it >= 0 }?.let {
        updatedIndex = it
    }
    return updatedIndex
}
