package com.zomato.ui.lib.organisms.snippets.textsnippet.type7

/**
 * The type 7 text snippet's UI model under the name its renderer and listeners use.
 */
typealias TextSnippetType7Data2 = ZTextSnippetType7Data
