package com.zomato.ui.lib.organisms.snippets.imagetext.type41

/**
 * The ImageTextSnippetView view under the name the shared click listeners cast to.
 */
typealias ImageTextSnippetViewType41 = ImageTextSnippetView
