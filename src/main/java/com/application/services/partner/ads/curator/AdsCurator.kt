package com.application.services.partner.ads.curator

import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.uikit.video.VideoInteractionListener
import com.application.services.uikit.video.VideoVR
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * The shared curator of the ads screens: the snippet types every screen knows come from the base
 * snippet curator, and each ads curator adds its own types (through [parseSnippet] or
 * [buildSnippets]) and the renderers of its own rows (through [createViewRenderers]).
 */
open class AdsCurator(
    markdownParser: MarkdownParser,
    snippetCuratorHelper: SnippetCuratorHelper
) : SnippetCurator(markdownParser, snippetCuratorHelper) {

    /** Every snippet goes through [buildSnippets], so a curator may override either name. */
    override suspend fun parseSnippet(
        data: Any?,
        snippetType: String?,
        snippets: MutableList<ListItem>,
        layoutConfigData: SnippetLayoutConfigData?,
    ): Boolean = buildSnippets(data, snippetType, snippets, layoutConfigData)

    /** Adds the rows of one snippet and tells whether it was handled; the base handles the shared types. */
    open suspend fun buildSnippets(
        item: Any?,
        snippetType: String?,
        list: MutableList<ListItem>,
        cachingConfigData: SnippetLayoutConfigData?
    ): Boolean = super.parseSnippet(item, snippetType, list, cachingConfigData)

    /** The renderers of the shared rows and of the ads rows' spaces and videos; each ads curator appends the renderers of its own rows. */
    open fun createViewRenderers(listener: ItemActionListener): ArrayList<ItemViewBinder<*, *>> =
        getViewRenderers(listener).apply { add(SpaceVR()); add(VideoVR(listener as? VideoInteractionListener)) }

    /** The same renderers, under the name the tracking screen asks its curator for. */
    fun getRenderers(listener: ItemActionListener): ArrayList<ItemViewBinder<*, *>> = createViewRenderers(listener)

    /** The renderers of this curator's rows, for a screen's adapter ([createViewRenderers]). */
    fun buildItems(listener: ItemActionListener): ArrayList<ItemViewBinder<*, *>> = createViewRenderers(listener)
}
