package com.zomato.ui.lib.organisms.snippets.inforail.type4

/**
 * The InfoRailType4View view under the name the shared click listeners cast to.
 */
typealias InfoRailSnippetType4 = InfoRailType4View
