package com.application.services.partner.offer.ui.offerconfigv2.usecases

import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.SelectableListRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * One horizontal selection on [items], as a step the offer config screen runs off the main
 * thread; see [HorizontalSelectionUseCase.onHorizontalSelected].
 */
class HorizontalSelectionCoroutine(
    private val selected: SelectableListRVData,
    private val items: List<ListItem>,
    private val snippetCuratorHelper: SnippetCuratorHelper?,
    private val markdownParser: MarkdownParser?
) {
    operator fun invoke(): List<ListItem> =
        HorizontalSelectionUseCase().onHorizontalSelected(selected, items, snippetCuratorHelper, markdownParser)
}
