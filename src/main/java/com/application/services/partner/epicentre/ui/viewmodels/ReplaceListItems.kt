package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.ui.snippet.model.clickaction.ReplaceListAction
import com.application.services.partner.ui.viewrenderers.TextSnippetType1RvData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The list with the part an expand/collapse action swaps replaced: the items the action shows now
 * ([ReplaceListAction.extraDataList]) give way to [ReplaceListAction.newList]. With nothing shown
 * yet, the new items go right after the section header (the text snippet whose id is the action's
 * id). A list holding neither is returned as it is. The callers swap the action's two lists
 * afterwards, so the next tap undoes this one.
 */
fun replaceListItems(action: ReplaceListAction, list: List<ListItem>): List<ListItem> {
    val shown = action.extraDataList.orEmpty()
    val incoming = action.newList.orEmpty()
    val result = list.toMutableList()
    if (shown.isNotEmpty()) {
        val start = result.indexOf(shown.first())
        if (start < 0) return list
        var end = start
        while (end < result.size && end - start < shown.size && result[end] == shown[end - start]) {
            end++
        }
        result.subList(start, end).clear()
        result.addAll(start, incoming)
        return result
    }
    val header = result.indexOfFirst { (it as? TextSnippetType1RvData)?.id == action.id }
    if (header < 0) return list
    result.addAll(header + 1, incoming)
    return result
}
