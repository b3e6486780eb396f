package com.zomato.ui.lib.organisms.snippets.imagetext.type6

/**
 * The type 6 ImageTextSnippetView under the name the shared click listeners cast to.
 */
typealias ImageTextSnippetType6View = ImageTextSnippetView
