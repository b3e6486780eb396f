package com.application.services.partner.ui.snippet

import com.application.services.uikit.snippet.model.SnippetItem
import kotlinx.coroutines.CoroutineScope

/**
 * The search bar row of a list (rendered by DateRangeRenderer's SearchBarView) as a coroutine block:
 * the hint, and the query typed so far so a reload keeps it.
 */
class SearchBarDataContinuation(
    private val hint: String?,
    private val query: String?,
) : suspend (CoroutineScope) -> SnippetItem {
    override suspend fun invoke(scope: CoroutineScope): SnippetItem =
        SnippetItem(name = hint).apply { this.query = this@SearchBarDataContinuation.query }
}
