package com.zomato.ui.lib.organisms.snippets.imagetext.v3type54

/**
 * The V3ImageTextType54Snippet view under the name the shared click listeners cast to.
 */
typealias V3ImageTextSnippetType54 = V3ImageTextType54Snippet
