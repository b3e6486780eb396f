package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

/**
 * The V3ImageTextType42Snippet view under the name the shared click listeners cast to.
 */
typealias ZV3ImageTextSnippetType42 = V3ImageTextType42Snippet
