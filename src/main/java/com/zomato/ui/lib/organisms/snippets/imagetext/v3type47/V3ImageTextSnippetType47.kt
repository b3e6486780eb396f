package com.zomato.ui.lib.organisms.snippets.imagetext.v3type47

/**
 * The V3ImageTextSnippet47View view under the name the shared click listeners cast to.
 */
typealias V3ImageTextSnippetType47 = V3ImageTextSnippet47View
