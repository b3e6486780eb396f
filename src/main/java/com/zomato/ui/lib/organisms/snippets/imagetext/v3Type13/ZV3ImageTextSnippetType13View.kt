package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

/**
 * The ImageTextSnippetType13View view under the name the shared click listeners cast to.
 */
typealias ZV3ImageTextSnippetType13View = ImageTextSnippetType13View
