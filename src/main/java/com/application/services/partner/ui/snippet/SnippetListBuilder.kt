package com.application.services.partner.ui.snippet

import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A snippet config that turns itself into the list items the screen shows. The curator calls it
 * with its helper, the markdown parser, the snippet's layout config and itself, for configs that
 * hold nested snippets.
 */
interface SnippetListBuilder {

    suspend fun buildSnippetItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        layoutConfigData: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem>
}
