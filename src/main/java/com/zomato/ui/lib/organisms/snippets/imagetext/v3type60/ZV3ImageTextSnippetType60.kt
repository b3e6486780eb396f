package com.zomato.ui.lib.organisms.snippets.imagetext.v3type60

/**
 * The ZV3ImageTextType60Snippet view under the name the shared click listeners cast to.
 */
typealias ZV3ImageTextSnippetType60 = ZV3ImageTextType60Snippet
