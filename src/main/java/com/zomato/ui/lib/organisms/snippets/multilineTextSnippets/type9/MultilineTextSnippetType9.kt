package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9

/**
 * The MultilineTextSnippetView view under the name the shared click listeners cast to.
 */
typealias MultilineTextSnippetType9 = MultilineTextSnippetView
