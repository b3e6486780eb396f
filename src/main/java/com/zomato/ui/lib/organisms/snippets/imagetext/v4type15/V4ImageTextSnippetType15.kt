package com.zomato.ui.lib.organisms.snippets.imagetext.v4type15

/**
 * The ImageTextSnippetType15View view under the name the shared click listeners cast to.
 */
typealias V4ImageTextSnippetType15 = ImageTextSnippetType15View
