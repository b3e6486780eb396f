/*
 * Builds the list items for generic snippets inside a liveData block: the view model's content
 * renderer curates the snippets and the result is emitted once.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Body of the liveData block built by GenericBottomSheetVM.getRVDataFromGenericSnippets.
 */
internal class GenericSnippetsRvDataContinuation(
    private val snippets: List<GenericSnippetData>?,
    private val viewModel: GenericBottomSheetVM
) {
    public suspend operator fun invoke(liveDataScope: LiveDataScope<List<ListItem>>) {
        val list = mutableListOf<ListItem>()
        // A null snippet list skips curation, so an empty list is still emitted.
        snippets?.let {
            list.addAll(viewModel.contentRenderer.curate(it))
        }
        liveDataScope.emit(list)
    }
}
