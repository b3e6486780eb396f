package com.zomato.ui.lib.organisms.snippets.imagetext.v3type59

/**
 * The V3ImageTextSnippetView view under the name the shared click listeners cast to.
 */
typealias ZV3ImageTextSnippetType59 = V3ImageTextSnippetView
