package com.zomato.ui.lib.organisms.snippets.imagetext.v4type2

/**
 * The V4ImageTextType2Snippet view under the name the shared click listeners cast to.
 */
typealias V4ImageTextSnippetType2 = V4ImageTextType2Snippet
