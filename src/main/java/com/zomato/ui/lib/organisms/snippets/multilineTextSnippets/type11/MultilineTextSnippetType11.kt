package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11

/**
 * The MultilineTextSnippetType11View view under the name the shared click listeners cast to.
 */
typealias MultilineTextSnippetType11 = MultilineTextSnippetType11View
