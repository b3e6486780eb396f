/*
 * Builds list items from SnippetData inside a liveData block: the view model's content renderer
 * curates them through curateSnippets and the list is emitted once.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.ui.snippet.SnippetData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Body of the liveData block built by GenericBottomSheetVM.getRVDataFromSnippets.
 */
internal class SnippetsRvDataContinuation(
    private val snippets: List<SnippetData>?,
    private val viewModel: GenericBottomSheetVM
) {
    public suspend operator fun invoke(liveDataScope: LiveDataScope<List<ListItem>>) {
        val list = mutableListOf<ListItem>()
        // Null snippets skip curation, so an empty list is still emitted.
        snippets?.let {
            list.addAll(viewModel.contentRenderer.curateSnippets(it))
        }
        liveDataScope.emit(list)

    }
}
