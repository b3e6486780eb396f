/*
 * Curates the response's filter info off the main thread and splices the filter row, if any, into
 * the caller's list. It then prepends a start marker item, so the list is changed in place and
 * nothing is returned.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import com.application.services.partner.ui.snippet.CurateSnippetsCoroutine
import com.application.services.uikit.snippet.model.SnippetItem
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MetricDetailViewModel.curatedListCoroutine(
    response: GenericSnippetResponse,
    resultMutableList: MutableList<ListItem>
) {
    val filterRowItem = withContext(Dispatchers.Default) {
        CurateSnippetsCoroutine(response.filterInfo, snippetCurator).invoke(this)
    }
    // The filter row goes right after the first snippet item, or at the top if there is none
    filterRowItem?.let {
        // indexOfFirst gives -1 when no SnippetItem exists, so index + 1 is 0; with the first
        // snippet at index 2, the row lands at 3.
        val index = resultMutableList.indexOfFirst { it is SnippetItem }
        resultMutableList.add(index + 1, it)
    }
    // Added after the filter row, so the marker always ends up at index 0.
    resultMutableList.add(0, DummyViewData2("res_list_start_dummy_view_id"))
}
