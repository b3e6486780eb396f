package com.zomato.ui.lib.organisms.snippets.imagetext.v2type71

/**
 * The V2ImageTextSnippetView view under the name the shared click listeners cast to.
 */
typealias V2ImageTextSnippetType71View = V2ImageTextSnippetView
