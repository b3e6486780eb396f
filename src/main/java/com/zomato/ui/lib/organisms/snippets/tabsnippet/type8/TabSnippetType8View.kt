package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

/**
 * The type 8 tab item view under the name the shared click listener casts to.
 */
typealias TabSnippetType8View = TabSnippetType8ItemView
