package com.zomato.ui.lib.organisms.snippets.imagetext.type42

/**
 * The ImageTextSnippetView view under the name the shared click listeners cast to.
 */
typealias ImageTextSnippetType42View = ImageTextSnippetView
