package com.zomato.ui.lib.organisms.snippets.textsnippet.type20

/**
 * Told when a type 20 text snippet is tapped, with its data.
 */
interface TextSnippetType20Interaction {
    fun onTextSnippetType20Clicked(data: TextSnippetType20Data?)
}
