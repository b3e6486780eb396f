package com.zomato.ui.lib.organisms.snippets.imagetext.v2type38

/**
 * The V2ImageTextSnippetView view under the name the shared click listeners cast to.
 */
typealias V2ImageTextSnippetType38View = V2ImageTextSnippetView
