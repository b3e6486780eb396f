package com.zomato.ui.lib.organisms.snippets.imagetext.v3type48

/**
 * The ImageTextSnippetView view under the name the shared click listeners cast to.
 */
typealias ZV3ImageTextSnippetType48 = ImageTextSnippetView
