package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6

/**
 * The V2ImageTextSnippetView view under the name the shared click listeners cast to.
 */
typealias V2ImageTextSnippetType6View = V2ImageTextSnippetView
