package com.application.services.partner.offer.ui.offerconfigv2.usecases

import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.SelectableListRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Applies a tap on a horizontal selector to the screen's list. The selector row has already moved
 * its selection (SingleSelectClickListener sets the tapped chip selected on the row's items); the
 * row is put back into the list as a new instance, so the list diff rebinds it. Rows are matched
 * by their id (listId, or the instance itself when there is none).
 */
class HorizontalSelectionUseCase {

    fun onHorizontalSelected(
        selected: SelectableListRVData,
        items: List<ListItem>,
        snippetCuratorHelper: SnippetCuratorHelper?,
        markdownParser: MarkdownParser?
    ): List<ListItem> {
        val updated = SelectableListRVData(
            listId = selected.listId,
            items = selected.items,
            listType = selected.listType,
            key = selected.key,
            layoutConfigData = selected.layoutConfigData,
            bgConfigData = selected.bgConfigData,
        )
        return items.map { item ->
            if (item === selected || (item is SelectableListRVData && selected.listId != null && item.listId == selected.listId)) {
                updated
            } else {
                item
            }
        }
    }
}
