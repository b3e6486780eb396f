package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

/**
 * The type 2 MultilineTextSnippetView under the name the shared click listeners cast to.
 */
typealias MultilineTextSnippetType2 = MultilineTextSnippetView
