package com.zomato.ui.lib.organisms.snippets.imagetext.type17

/**
 * The ImageTextSnippetView view under the name the shared click listeners cast to.
 */
typealias ImageTextSnippetType17View = ImageTextSnippetView
