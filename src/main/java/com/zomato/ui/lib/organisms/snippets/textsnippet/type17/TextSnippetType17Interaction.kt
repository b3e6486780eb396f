package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

/**
 * Told when an item of a type 17 text snippet is tapped, with the item.
 */
interface TextSnippetType17Interaction {
    fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?)
}
