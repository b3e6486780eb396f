/*
 * Adds the "image" snippet type to the shared snippet curator: an image config becomes one
 * full-width image snippet appended to the list. Every other snippet type is passed unchanged to
 * the base curator's curate.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class ImageSnippetCurator(
    markdownParser: MarkdownParser,
    snippetCuratorHelper: SnippetCuratorHelper
) : SnippetCurator(markdownParser, snippetCuratorHelper) {
    /**
     * For "image" the result is always true; for any other type it is whatever the base curator
     * returns, with the same item, list and config.
     */
    override suspend fun curate(item: Any?, snippetType: String, items: MutableList<ListItem>, config: SnippetLayoutConfigData?): Boolean {
        when(snippetType) {
            "image" -> {
                (item as? ZMImageConfig)?.let {
                    // Full width (-1 = MATCH_PARENT); url is the dark-mode-aware image url.
                    items.add(
                        ImageSnippetData(
                            imageUrl = it.url,
                            imageWidth = -1,
                            clickAction = it.clickAction
                        )
                    )
                }
                // This is reached even when item is not a ZMImageConfig and nothing was added, so
                // "image" counts as handled and the base curator never sees it.
                return true
            }

            else -> return super.curate(item, snippetType, items, config)
        }
    }
}
