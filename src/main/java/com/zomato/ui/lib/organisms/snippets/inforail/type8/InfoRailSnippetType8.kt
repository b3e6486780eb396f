package com.zomato.ui.lib.organisms.snippets.inforail.type8

/**
 * The InfoRailType8Snippet view under the name the shared click listeners cast to.
 */
typealias InfoRailSnippetType8 = InfoRailType8Snippet
