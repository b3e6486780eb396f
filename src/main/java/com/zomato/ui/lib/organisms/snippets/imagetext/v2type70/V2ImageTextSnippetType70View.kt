package com.zomato.ui.lib.organisms.snippets.imagetext.v2type70

/**
 * The ImageTextSnippetType70View view under the name the shared click listeners cast to.
 */
typealias V2ImageTextSnippetType70View = ImageTextSnippetType70View
