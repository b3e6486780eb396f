package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1

/**
 * The MultilineTextSnippetType1View view under the name the shared click listeners cast to.
 */
typealias MultilineTextSnippetType1 = MultilineTextSnippetType1View
