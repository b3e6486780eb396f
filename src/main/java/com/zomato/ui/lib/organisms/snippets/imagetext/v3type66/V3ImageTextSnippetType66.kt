package com.zomato.ui.lib.organisms.snippets.imagetext.v3type66

/**
 * The V3ImageTextSnippetView view under the name the shared click listeners cast to.
 */
typealias V3ImageTextSnippetType66 = V3ImageTextSnippetView
