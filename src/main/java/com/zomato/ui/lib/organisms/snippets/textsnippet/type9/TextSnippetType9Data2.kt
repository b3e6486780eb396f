package com.zomato.ui.lib.organisms.snippets.textsnippet.type9

/**
 * The type 9 text snippet's UI model under the name its renderer and listeners use.
 */
typealias TextSnippetType9Data2 = ZTextSnippetType9Data
