package com.zomato.ui.lib.organisms.snippets.imagetext.v3type44

/**
 * The V3ImageTextType44Snippet view under the name the shared click listeners cast to.
 */
typealias V3ImageTextSnippetType44 = V3ImageTextType44Snippet
