package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

/**
 * The V3ImageTextVideoSnippet view under the name the shared click listeners cast to.
 */
typealias V3ImageTextSnippetType50 = V3ImageTextVideoSnippet
