package com.zomato.ui.lib.organisms.snippets.imagetext.v3type71

/**
 * The V3ImageTextSnippetView view under the name the shared click listeners cast to.
 */
typealias V3ImageTextSnippetView71 = V3ImageTextSnippetView
