package com.zomato.ui.lib.organisms.snippets.textsnippet.type13

/**
 * Tap callback of the type 13 text snippet.
 */
interface TextSnippetType13Interaction {
    fun onTextSnippetType13Clicked(data: TextSnippetType13Data?)
}
