package com.zomato.ui.lib.organisms.snippets.imagetext.v2type31

/**
 * The V2ImageTextSnippetView view under the name the shared click listeners cast to.
 */
typealias V2ImageTextSnippetType31View = V2ImageTextSnippetView
