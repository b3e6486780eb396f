package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

/**
 * The V3ImageTextView view under the name the shared click listeners cast to.
 */
typealias ZV3ImageTextSnippetType1 = V3ImageTextView
