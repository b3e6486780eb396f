package com.zomato.ui.lib.organisms.snippets.imagetext.type45

/**
 * The ImageTextSnippetView view under the name the shared click listeners cast to.
 */
typealias ImageTextSnippetType45View = ImageTextSnippetView
