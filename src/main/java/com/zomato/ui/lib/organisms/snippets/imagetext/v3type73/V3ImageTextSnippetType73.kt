package com.zomato.ui.lib.organisms.snippets.imagetext.v3type73

/**
 * The V3ImageTextSnippetView view under the name the shared click listeners cast to.
 */
typealias V3ImageTextSnippetType73 = V3ImageTextSnippetView
