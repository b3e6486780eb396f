package com.application.services.partner.ui.snippet

import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

open class SnippetCurator(
    private val markdownParser: MarkdownParser,
    private val snippetCuratorHelper: SnippetCuratorHelper
) {

    /**
     * A null list gives an empty mutable list and null entries are skipped. Items are appended in
     * input order, and one snippet may add zero or more items.
     */
    private suspend fun curateGenericSnippetsBody(genericSnippets: List<GenericSnippetData?>?): MutableList<ListItem> {
        val resultList = mutableListOf<ListItem>()
        if (genericSnippets == null) return resultList
        genericSnippets.asSequence()
            .filterNotNull()
            .forEach {
                // Appends the curated items for this snippet to resultList
                curateSnippet(
                    payload = it.payload,
                    snippetType = it.layoutConfig?.snippetType,
                    output = resultList,
                    data = it.layoutConfig,
                )
            }
        return resultList
    }

    /**
     * Same rules as the generic variant, but no layout config is passed, so curateSnippet receives
     * null for data.
     */
    private suspend fun curateSnippetsBody(snippets: List<SnippetData?>?): MutableList<ListItem> {
        val resultList = mutableListOf<ListItem>()
        if (snippets == null) return resultList
        snippets.forEach {
            it?.let { snippetData ->
                curateSnippet(
                    payload = snippetData.getData(),
                    snippetType = snippetData.getSnippetType(),
                    output = resultList,
                    data = null,
                )
            }
        }
        return resultList
    }
}
