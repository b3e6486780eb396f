package com.zomato.ui.lib.organisms.snippets.textsnippet.type11

/**
 * The renderer and the listing spacing name the "text_snippet_type_11" model so.
 */
typealias TextSnippetType11Data2 = TextSnippetType11Data
