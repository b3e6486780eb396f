package com.zomato.ui.lib.organisms.snippets.imagetext.type18

/**
 * The ImageTextSnippetView view under the name the shared click listeners cast to.
 */
typealias ImageTextSnippetViewType18 = ImageTextSnippetView
