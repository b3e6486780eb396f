package com.zomato.ui.lib.organisms.snippets.imagetext.v4type7

/**
 * The V4ImageTextSnippetType7View view under the name the shared click listeners cast to.
 */
typealias V4ImageTextSnippetType7 = V4ImageTextSnippetType7View
