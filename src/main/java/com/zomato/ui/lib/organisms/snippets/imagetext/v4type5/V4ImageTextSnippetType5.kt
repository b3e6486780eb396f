package com.zomato.ui.lib.organisms.snippets.imagetext.v4type5

/**
 * The ImageTextSnippetType5View view under the name the shared click listeners cast to.
 */
typealias V4ImageTextSnippetType5 = ImageTextSnippetType5View
