package com.application.services.partner.ui.usecase

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.uikit.snippet.FormElementSelectorData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Writes a value picked elsewhere (a radio list, a selection sheet) into the form selector whose
 * identifier matches, as DateSelectionContinuation / TimeSelectionContinuation do for dates and
 * times: a new list is returned, or the same one when no selector matches. No caller passes an
 * editMap yet; it is taken and left alone.
 */
class ValueSelectionUseCase {

    fun radioValueSelection(
        groupKey: String?,
        value: String?,
        selectedText: String?,
        containerId: String?,
        snippetDataList: List<ListItem>,
        editMap: Map<String, String>?
    ): List<ListItem> = updateSelector(snippetDataList, groupKey) {
        it.copyWith(text = selectedText, subText = value, colorTint = selectedColor())
    }

    /** The offer config screen's form: the group is the primary id, the option the secondary id. */
    fun radioValueSelectionUseCase(
        primaryId: String?,
        value: String?,
        secondaryId: String?,
        text: String?,
        uiList: List<ListItem>
    ): List<ListItem> = updateSelector(uiList, primaryId) {
        it.copyWith(text = text, subText = value ?: secondaryId, colorTint = selectedColor())
    }

    /** Every selected value of the map becomes a (key, value) pair of the matching selector. */
    fun valueSelectionMap(
        identityConfig: IdentityConfig?,
        groupKey: String?,
        snippetDataList: List<ListItem>,
        valueSelectionMap: Map<String, Set<String>>,
        editMap: Map<String, String>?
    ): List<ListItem> = updateSelector(snippetDataList, identityConfig?.id ?: groupKey) { selector ->
        val pairs = valueSelectionMap.flatMap { (key, values) -> values.map { key to it } }
        selector.copy(
            displayText = pairs.joinToString(", ") { it.second },
            valueList = pairs,
            selectorStrokeColor = selectedColor()
        )
    }

    private fun updateSelector(
        items: List<ListItem>,
        id: String?,
        update: (FormElementSelectorData) -> FormElementSelectorData
    ): List<ListItem> {
        val foundIndex =
            items.indexOfFirst { it is FormElementSelectorData && (it.extraData as? IdentityConfig)?.id == id }
        if (foundIndex < 0) return items
        val newItems = items.toMutableList()
        (newItems[foundIndex] as? FormElementSelectorData)?.let { newItems[foundIndex] = update(it) }
        return newItems
    }

    private fun selectedColor(): Int =
        AppContextHolder.mContext.resources.getColor(R.color.colorTertiaryVariant, AppContextHolder.mContext.theme)
}
