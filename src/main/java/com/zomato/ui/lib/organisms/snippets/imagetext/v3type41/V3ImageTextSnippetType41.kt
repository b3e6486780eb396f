package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

/**
 * The V3ImageTextType41Snippet view under the name the shared click listeners cast to.
 */
typealias V3ImageTextSnippetType41 = V3ImageTextType41Snippet
