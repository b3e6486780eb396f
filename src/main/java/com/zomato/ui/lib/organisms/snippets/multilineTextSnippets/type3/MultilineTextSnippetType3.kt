package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3

/**
 * The MultilineTextType3View view under the name the shared click listeners cast to.
 */
typealias MultilineTextSnippetType3 = MultilineTextType3View
