package com.zomato.ui.lib.organisms.snippets.imagetext.type26

/**
 * The image text type 26 view (ImageTextSnippetDataType262) under the name the header click
 * listener casts to.
 */
typealias ImageTextSnippetType26View = ImageTextSnippetDataType262
