package com.zomato.ui.lib.organisms.snippets.imagetext.type26

/**
 * The ImageTextSnippetDataType262 view under the name the shared click listeners cast to.
 */
typealias ImageTextSnippetType26 = ImageTextSnippetDataType262
