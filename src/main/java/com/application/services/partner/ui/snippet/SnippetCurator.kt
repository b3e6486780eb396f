package com.application.services.partner.ui.snippet

import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

open class SnippetCurator(
    private val markdownParser: MarkdownParser,
    private val snippetCuratorHelper: SnippetCuratorHelper
) {

    /** The list items of the given snippets, in order (see curateGenericSnippetsBody). */
    suspend fun curate(items: List<GenericSnippetData?>?): MutableList<ListItem> =
        curateGenericSnippetsBody(items)

    /** The list items of the given typed snippets, in order (see curateSnippetsBody). */
    @JvmName("curateSnippetData")
    suspend fun curate(items: List<SnippetData?>?): MutableList<ListItem> = curateSnippetsBody(items)

    suspend fun curateSnippets(snippets: List<SnippetData?>?): MutableList<ListItem> = curateSnippetsBody(snippets)

    @JvmName("curateGenericSnippets")
    suspend fun curateSnippets(snippets: List<GenericSnippetData?>?): MutableList<ListItem> =
        curateGenericSnippetsBody(snippets)

    /**
     * Appends the items of one snippet to output and tells whether it was handled: parseSnippet
     * first, then curate for a typed snippet; a payload that no curator handles adds nothing.
     */
    open suspend fun curateSnippet(
        payload: Any?,
        snippetType: String?,
        output: MutableList<ListItem>,
        data: SnippetLayoutConfigData?,
    ): Boolean = parseSnippet(payload, snippetType, output, data) ||
        (snippetType != null && curate(payload, snippetType, output, data))

    /** The hook for curators that handle their own snippet types by name; the base handles none here. */
    open suspend fun curate(
        item: Any?,
        snippetType: String,
        items: MutableList<ListItem>,
        config: SnippetLayoutConfigData?,
    ): Boolean = false

    /**
     * Curates one snippet into snippets and tells whether it was handled. The base handles the
     * configs that build their own items (SnippetListBuilder); subclasses ask the base first and
     * then handle their own types.
     */
    open suspend fun parseSnippet(
        data: Any?,
        snippetType: String?,
        snippets: MutableList<ListItem>,
        layoutConfigData: SnippetLayoutConfigData?,
    ): Boolean {
        if (data is SnippetListBuilder) {
            snippets.addAll(
                data.buildSnippetItems(snippetCuratorHelper, markdownParser, layoutConfigData ?: SnippetLayoutConfigData(), this)
            )
            return true
        }
        return false
    }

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
                    payload = snippetData.data,
                    snippetType = snippetData.type,
                    output = resultList,
                    data = null,
                )
            }
        }
        return resultList
    }
}
