package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.catalogue.ui.model.ItemTagSelectorData
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Selects the tapped radio of a tag group: in the group row whose list holds [item], that radio
 * becomes the only selected one (the other radios are cleared), then the row is redrawn.
 */
internal suspend fun selectRadioItemCoroutine(fragment: EditCatalogueFragment, item: ListItem?) {
    val groupIndex = fragment.mAdapter.currentList.indexOfFirst {
        it is ItemTagSelectorData && it.rvDataList.contains(item)
    }
    if (groupIndex == -1) return
    val group = fragment.mAdapter.currentList[groupIndex] as? ItemTagSelectorData ?: return
    group.rvDataList = group.rvDataList.map { row ->
        if (row is TextWithRightRadioModel) row.copy(isSelected = row == item) else row
    }
    withContext(Dispatchers.Main) {
        notifyItemChangedCoroutine(fragment, groupIndex)
    }
}
