package com.zomato.ui.lib.organisms.snippets.imagetext.v4type11

/**
 * The V4ImageTextSnippetType11View view under the name the shared click listeners cast to.
 */
typealias V4ImageTextSnippetType11 = V4ImageTextSnippetType11View
