package com.zomato.ui.lib.organisms.snippets.imagetext.v3type74

/**
 * The V3ImageTextSnippetType74View view under the name the shared click listeners cast to.
 */
typealias V3ImageTextSnippetType74 = V3ImageTextSnippetType74View
